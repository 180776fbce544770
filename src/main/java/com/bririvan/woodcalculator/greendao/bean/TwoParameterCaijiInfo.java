/*
 * Plain data holder for one record: a Long id, four text fields, two whole-number measurements
 * (diameter and height) and a volume kept as text. It has no logic of its own, and UpgradeHelper's
 * version-11 step creates a table for it through TwoParameterCaijiInfoDao.
 */
package com.bririvan.woodcalculator.greendao.bean;

public class TwoParameterCaijiInfo {
    /**
     * Null until it is assigned, either by the full constructor or by setId; the no-argument
     * constructor leaves it null.
     */
    private Long id;

    private String biaozhunji_name;

    private String biaozhunji_desc;

    private String biaozhun_name;

    private String biaozhun_desc;

    /**
     * Both measurements are int, so the no-argument constructor leaves them at 0 and fractional
     * values can't be held.
     */
    private int diameter;

    private int height;

    /**
     * Kept as a String, so this class applies no number format or rounding; any arithmetic on it
     * must parse it first.
     */
    private String volume;


    /**
     * Arguments go straight into the fields in declaration order; diameter and height are adjacent
     * ints, so swapping them still compiles.
     */
    public TwoParameterCaijiInfo(Long id, String biaozhunji_name,
            String biaozhunji_desc, String biaozhun_name,
            String biaozhun_desc, int diameter, int height,
            String volume) {
        this.id = id;
        this.biaozhunji_name = biaozhunji_name;
        this.biaozhunji_desc = biaozhunji_desc;
        this.biaozhun_name = biaozhun_name;
        this.biaozhun_desc = biaozhun_desc;
        this.diameter = diameter;
        this.height = height;
        this.volume = volume;
    }

    public TwoParameterCaijiInfo() {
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

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getVolume() {
        return this.volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

}
