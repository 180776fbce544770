/*
 * Holds one history record with a history_id, a name, a create_time, stored totals for count,
 * volume and price, and a save_pics string. Its fields and constructor signature match
 * JucaiCalculatorHistory2 one for one, so values can be copied across field by field, though no
 * method here does so.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class JucaiCalculatorHistory {
    private Long id;

    private String history_id;

    private String name;

    private long create_time;

    /**
     * These are stored totals, not computed ones. No method here sums detail rows or checks
     * total_price against total_volume, so the getters return whatever the setters last received.
     */
    private int total_count;

    private double total_volume;

    private double total_price;

    private String save_pics;

    /**
     * Applies no default or rounding. For example, a record built with total_count 0 and
     * total_price 0.0 returns exactly those from its getters.
     */
    public JucaiCalculatorHistory(Long id, String history_id, String name, long create_time, int total_count, double total_volume, double total_price, String save_pics) {
        this.id = id;
        this.history_id = history_id;
        this.name = name;
        this.create_time = create_time;
        this.total_count = total_count;
        this.total_volume = total_volume;
        this.total_price = total_price;
        this.save_pics = save_pics;
    }

    public JucaiCalculatorHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistory_id() {
        return this.history_id;
    }

    public void setHistory_id(String history_id) {
        this.history_id = history_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getTotal_count() {
        return this.total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public double getTotal_volume() {
        return this.total_volume;
    }

    public void setTotal_volume(double total_volume) {
        this.total_volume = total_volume;
    }

    public double getTotal_price() {
        return this.total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public String getSave_pics() {
        return this.save_pics;
    }

    public void setSave_pics(String save_pics) {
        this.save_pics = save_pics;
    }
}
