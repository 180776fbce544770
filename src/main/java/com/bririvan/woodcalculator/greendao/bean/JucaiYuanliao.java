/*
 * Holds one record as plain mutable fields: a nullable Long id, the history_id and
 * calculator_history_id strings, a name, a total volume and two int codes. It is filled either all
 * at once through the full constructor or field by field through the no-argument constructor and
 * setters. No getter or setter checks or converts its value.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class JucaiYuanliao {
    /**
     * Boxed so it can stay null for a record not yet given an id, while the primitive fields below
     * default to 0 or 0.0 when left unset.
     */
    private Long id;

    private String history_id;

    private String name;

    private String calculator_history_id;

    private double total_volume;

    private int type;

    private int page_type;

    /**
     * Arguments follow field declaration order, and the three String parameters run one after
     * another, so swapping two of them compiles without error.
     */
    public JucaiYuanliao(Long id, String history_id, String name, String calculator_history_id, double total_volume, int type, int page_type) {
        this.id = id;
        this.history_id = history_id;
        this.name = name;
        this.calculator_history_id = calculator_history_id;
        this.total_volume = total_volume;
        this.type = type;
        this.page_type = page_type;
    }

    public JucaiYuanliao() {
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

    public String getCalculator_history_id() {
        return this.calculator_history_id;
    }

    public void setCalculator_history_id(String calculator_history_id) {
        this.calculator_history_id = calculator_history_id;
    }

    public double getTotal_volume() {
        return this.total_volume;
    }

    public void setTotal_volume(double total_volume) {
        this.total_volume = total_volume;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPage_type() {
        return this.page_type;
    }

    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }
}
