/*
 * Carries one record of four name and description strings, an int diameter and a volume kept as a
 * String. It is built through the full constructor or through the no-argument constructor plus
 * setters, and no accessor checks or converts its value.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class OneParameterCaijiInfo {
    private Long id;

    private String biaozhunji_name;

    private String biaozhunji_desc;

    private String biaozhun_name;

    private String biaozhun_desc;

    private int diameter;

    /**
     * Stored as text rather than a number, so any parsing or formatting of the volume happens
     * wherever the value is read, not here.
     */
    private String volume;

    /**
     * Arguments follow field order, and the four String parameters come first in a run, so mixing
     * up their order compiles silently.
     */
    public OneParameterCaijiInfo(Long id, String biaozhunji_name, String biaozhunji_desc, String biaozhun_name, String biaozhun_desc, int diameter, String volume) {
        this.id = id;
        this.biaozhunji_name = biaozhunji_name;
        this.biaozhunji_desc = biaozhunji_desc;
        this.biaozhun_name = biaozhun_name;
        this.biaozhun_desc = biaozhun_desc;
        this.diameter = diameter;
        this.volume = volume;
    }

    public OneParameterCaijiInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBiaozhunji_name() {
        return this.biaozhunji_name;
    }

    public void setBiaozhunji_name(String biaozhunji_name) {
        this.biaozhunji_name = biaozhunji_name;
    }

    public String getBiaozhunji_desc() {
        return this.biaozhunji_desc;
    }

    public void setBiaozhunji_desc(String biaozhunji_desc) {
        this.biaozhunji_desc = biaozhunji_desc;
    }

    public String getBiaozhun_name() {
        return this.biaozhun_name;
    }

    public void setBiaozhun_name(String biaozhun_name) {
        this.biaozhun_name = biaozhun_name;
    }

    public String getBiaozhun_desc() {
        return this.biaozhun_desc;
    }

    public void setBiaozhun_desc(String biaozhun_desc) {
        this.biaozhun_desc = biaozhun_desc;
    }

    public int getDiameter() {
        return this.diameter;
    }

    public void setDiameter(int diameter) {
        this.diameter = diameter;
    }

    public String getVolume() {
        return this.volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
