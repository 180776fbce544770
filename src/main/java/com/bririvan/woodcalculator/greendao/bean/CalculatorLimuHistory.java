/*
 * Holds one history record with a history_id, name, create_time, biaozhunji_name, total_count,
 * total_volume and a detail_json string. Values are set through the eight-argument constructor or
 * through setters after the empty one. No method here parses detail_json or checks it against
 * total_count or total_volume, so the totals and the string can disagree.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class CalculatorLimuHistory {
    private Long id;

    private String history_id;

    private String name;

    private long create_time;

    private String biaozhunji_name;

    private int total_count;

    private double total_volume;

    /**
     * Stored and returned as raw text. Nothing here checks that it is valid JSON, so an empty or
     * malformed string is kept as given.
     */
    private String detail_json;

    /**
     * Assigns all eight parameters straight to their fields in declaration order, with no defaults
     * or checks.
     */
    public CalculatorLimuHistory(Long id, String history_id, String name, long create_time, String biaozhunji_name, int total_count, double total_volume, String detail_json) {
        this.id = id;
        this.history_id = history_id;
        this.name = name;
        this.create_time = create_time;
        this.biaozhunji_name = biaozhunji_name;
        this.total_count = total_count;
        this.total_volume = total_volume;
        this.detail_json = detail_json;
    }

    public CalculatorLimuHistory() {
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

    public String getBiaozhunji_name() {
        return this.biaozhunji_name;
    }

    public void setBiaozhunji_name(String biaozhunji_name) {
        this.biaozhunji_name = biaozhunji_name;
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

    public String getDetail_json() {
        return this.detail_json;
    }

    public void setDetail_json(String detail_json) {
        this.detail_json = detail_json;
    }
}
