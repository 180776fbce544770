/*
 * Holds one row under a history_id with the same diameter, count, volume, price and length fields
 * as CalculatorHistoryDetail, plus two text fields, tree_name and dengji_name. The nine-argument
 * constructor assigns each parameter to the field of the same name. The empty constructor leaves
 * the ints and doubles at 0 and the object fields at null. Setters store values without checks, so
 * a negative count or a null name is kept as given.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class CalculatorHistoryDetailNew {
    private Long id;

    private String history_id;

    private String tree_name;

    private String dengji_name;

    private int diameter;

    private int count;

    private double volume;

    private double price;

    private String length;

    /**
     * Argument order matters here: diameter and count are both int, and volume and price are both
     * double. Swapping either pair compiles but stores the values in each other's fields.
     */
    public CalculatorHistoryDetailNew(Long id, String history_id, String tree_name, String dengji_name, int diameter, int count, double volume, double price, String length) {
        this.id = id;
        this.history_id = history_id;
        this.tree_name = tree_name;
        this.dengji_name = dengji_name;
        this.diameter = diameter;
        this.count = count;
        this.volume = volume;
        this.price = price;
        this.length = length;
    }

    public CalculatorHistoryDetailNew() {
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

    public String getTree_name() {
        return this.tree_name;
    }

    public void setTree_name(String tree_name) {
        this.tree_name = tree_name;
    }

    public String getDengji_name() {
        return this.dengji_name;
    }

    public void setDengji_name(String dengji_name) {
        this.dengji_name = dengji_name;
    }

    public int getDiameter() {
        return this.diameter;
    }

    public void setDiameter(int diameter) {
        this.diameter = diameter;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getVolume() {
        return this.volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getPrice() {
        return this.price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getLength() {
        return this.length;
    }

    public void setLength(String length) {
        this.length = length;
    }
}
