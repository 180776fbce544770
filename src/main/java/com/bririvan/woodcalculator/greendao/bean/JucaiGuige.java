/*
 * Holds one named entry with three double dimensions, chang, kuan and hou, and an int count, plus
 * a nullable Long id. Its name and dimension fields match the types of guige_name, chang, kuan and
 * hou in JucaiCalculatorHistoryDetail, but no method here copies values between them.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class JucaiGuige {
    private Long id;

    private String name;

    private double chang;

    private double kuan;

    private double hou;

    /**
     * A plain int with no range check; the empty constructor leaves it at 0.
     */
    private int count;

    public JucaiGuige(Long id, String name, double chang, double kuan, double hou, int count) {
        this.id = id;
        this.name = name;
        this.chang = chang;
        this.kuan = kuan;
        this.hou = hou;
        this.count = count;
    }

    public JucaiGuige() {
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

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
