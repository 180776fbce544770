/*
 * Holds one price entry: a tree name, length, diameter, dengji_name, the price and its unit, as
 * plain mutable fields set by the constructor or by setters without validation.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class Price {
    private Long id;

    private String tree_name;

    /**
     * A boxed Double, so a missing length stays null, while the int diameter and the double price
     * fall back to 0 when unset.
     */
    private Double length;

    private int diameter;

    private double price;

    private String dengji_name;

    private String price_unit;

    /**
     * Parameters follow field declaration order, which lets the whole record be built in one
     * positional call.
     */
    public Price(Long id, String tree_name, Double length, int diameter, double price, String dengji_name, String price_unit) {
        this.id = id;
        this.tree_name = tree_name;
        this.length = length;
        this.diameter = diameter;
        this.price = price;
        this.dengji_name = dengji_name;
        this.price_unit = price_unit;
    }

    public Price() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTree_name() {
        return this.tree_name;
    }

    public void setTree_name(String tree_name) {
        this.tree_name = tree_name;
    }

    public Double getLength() {
        return this.length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    public int getDiameter() {
        return this.diameter;
    }

    public void setDiameter(int diameter) {
        this.diameter = diameter;
    }

    public double getPrice() {
        return this.price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDengji_name() {
        return this.dengji_name;
    }

    public void setDengji_name(String dengji_name) {
        this.dengji_name = dengji_name;
    }

    public String getPrice_unit() {
        return this.price_unit;
    }

    public void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }
}
