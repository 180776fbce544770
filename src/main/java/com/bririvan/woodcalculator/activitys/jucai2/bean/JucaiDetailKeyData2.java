package com.bririvan.woodcalculator.activitys.jucai2.bean;

/**
 * One length group (cm) of sawn-timber receipt 2 (a TreeMap key).
 */
public class JucaiDetailKeyData2 implements Comparable<JucaiDetailKeyData2> {
    private final double chang;

    public JucaiDetailKeyData2(double chang) {
        this.chang = chang;
    }

    public double getChang() {
        return chang;
    }

    @Override
    public int compareTo(JucaiDetailKeyData2 o) {
        return Double.compare(chang, o.chang);
    }
}
