/*
 * Pairs a nullable Long id with a nullable Double length; both are boxed, so either can be null,
 * and the accessors pass values through unchanged.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class Length {
    private Long id;

    private Double length;

    public Length(Long id, Double length) {
        this.id = id;
        this.length = length;
    }

    public Length() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getLength() {
        return this.length;
    }

    public void setLength(Double length) {
        this.length = length;
    }
}
