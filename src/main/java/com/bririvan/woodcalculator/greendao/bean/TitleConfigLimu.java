/*
 * Pairs a nullable Long id with a name string; it holds no other state, and the accessors pass
 * both values through unchanged.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class TitleConfigLimu {
    private Long id;

    private String name;

    public TitleConfigLimu(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public TitleConfigLimu() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
