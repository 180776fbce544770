/*
 * Keeps one pairing of an int diameter and a double length with a volume held as a String, as
 * mutable fields set through the constructor or setters without validation.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class SpecialCaijiConfigInfo {
    private Long id;

    private int diameter;

    private double length;

    /**
     * Text, not a number, so a volume read from here needs parsing before any arithmetic.
     */
    private String volume;

    public SpecialCaijiConfigInfo(Long id, int diameter, double length, String volume) {
        this.id = id;
        this.diameter = diameter;
        this.length = length;
        this.volume = volume;
    }

    public SpecialCaijiConfigInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDiameter() {
        return this.diameter;
    }

    public void setDiameter(int diameter) {
        this.diameter = diameter;
    }

    public double getLength() {
        return this.length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public String getVolume() {
        return this.volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
