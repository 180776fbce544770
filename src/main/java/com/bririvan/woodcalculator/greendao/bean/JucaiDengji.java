/*
 * Holds one dengji_name string with a nullable Long id. The field name and type match dengji_name
 * in JucaiCalculatorHistoryDetail and CalculatorHistoryDetailNew, though nothing here links them.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class JucaiDengji {
    private Long id;

    private String dengji_name;

    public JucaiDengji(Long id, String dengji_name) {
        this.id = id;
        this.dengji_name = dengji_name;
    }

    public JucaiDengji() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDengji_name() {
        return this.dengji_name;
    }

    public void setDengji_name(String dengji_name) {
        this.dengji_name = dengji_name;
    }
}
