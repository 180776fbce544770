/*
 * Holds one named cost under a history_id, with an operator string kept next to the numeric cost.
 * The class only stores the values; no method here applies the operator to the cost.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class CostConfigHistoryValues {
    private Long id;

    private String history_id;

    private String name;

    /**
     * Free text; nothing restricts it to a fixed set of values.
     */
    private String operator;

    /**
     * A double, so amounts such as 0.1 are held in binary floating point and may not be exact.
     */
    private double cost;

    public CostConfigHistoryValues(Long id, String history_id, String name, String operator, double cost) {
        this.id = id;
        this.history_id = history_id;
        this.name = name;
        this.operator = operator;
        this.cost = cost;
    }

    public CostConfigHistoryValues() {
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

    public String getOperator() {
        return this.operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public double getCost() {
        return this.cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }
}
