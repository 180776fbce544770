/*
 * Holds one detail row under a history_id with chang, kuan and hou dimensions, a total_count, a
 * unit_price, and stored total_volume and total_price. It has the fields of
 * JucaiCalculatorHistoryDetail minus guige_name and dengji_name, and like that class it computes
 * nothing. Each setter replaces one value and each getter returns it.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class JucaiCalculatorHistoryDetail2 {
    private Long id;

    private String history_id;

    private double chang;

    private double kuan;

    private double hou;

    private int total_count;

    /**
     * A double, so amounts carry binary floating-point error; no rounding is applied when the
     * value is stored or read.
     */
    private double unit_price;

    private double total_volume;

    private double total_price;

    /**
     * Nine parameters in field order: three doubles, an int, then three more doubles. Transposing
     * two doubles within either group compiles and stores them in each other's fields.
     */
    public JucaiCalculatorHistoryDetail2(Long id, String history_id, double chang, double kuan, double hou, int total_count, double unit_price, double total_volume, double total_price) {
        this.id = id;
        this.history_id = history_id;
        this.chang = chang;
        this.kuan = kuan;
        this.hou = hou;
        this.total_count = total_count;
        this.unit_price = unit_price;
        this.total_volume = total_volume;
        this.total_price = total_price;
    }

    public JucaiCalculatorHistoryDetail2() {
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

    public double getChang() {
        return this.chang;
    }

    public void setChang(double chang) {
        this.chang = chang;
    }

    public double getKuan() {
        return this.kuan;
    }

    public void setKuan(double kuan) {
        this.kuan = kuan;
    }

    public double getHou() {
        return this.hou;
    }

    public void setHou(double hou) {
        this.hou = hou;
    }

    public int getTotal_count() {
        return this.total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public double getUnit_price() {
        return this.unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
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
}
