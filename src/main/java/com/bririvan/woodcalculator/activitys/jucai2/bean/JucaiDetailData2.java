package com.bririvan.woodcalculator.activitys.jucai2.bean;

/**
 * One row of sawn-timber receipt 2: count pieces of width × thickness (cm).
 */
public class JucaiDetailData2 {
    private final double kuan;
    private final double hou;
    private final int count;

    public JucaiDetailData2(double kuan, double hou, int count) {
        this.kuan = kuan;
        this.hou = hou;
        this.count = count;
    }

    public double getKuan() {
        return kuan;
    }

    public double getHou() {
        return hou;
    }

    public int getCount() {
        return count;
    }
}
