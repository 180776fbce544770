/*
 * Builds per-day default receipt titles from a prefix, the date and a counter kept in SpTools.
 */
package com.bririvan.woodcalculator.util;

/**
 * Default receipt names, numbered per day: 原木20261217-1, then -2 after that one was saved.
 */
public class TitleNoUtils {
    private static final String YUANMU = "原木";
    private static final String JUCAI = "锯材";

    public static String getDefYuanmuTitle(long time) {
        return getDefTitle(YUANMU, time);
    }

    public static void addDefYuanmuTitle(long time) {
        addDefTitle(YUANMU, time);
    }

    public static String getDefJucaiTitle(long time) {
        return getDefTitle(JUCAI, time);
    }

    public static void addDefJucaiTitle(long time) {
        addDefTitle(JUCAI, time);
    }

    private static String key(String prefix, long time) {
        // One counter per prefix and per day, so each new day starts again from 1.
        return "title_no_" + prefix + DateUtil.getDateStr(time, "yyyyMMdd");
    }

    private static String getDefTitle(String prefix, long time) {
        // Reads without changing the counter: with nothing saved that day the stored 0 gives
        // suffix -1, and asking again still gives -1 until addDefTitle raises the count.
        return prefix + DateUtil.getDateStr(time, "yyyyMMdd") + "-" + (SpTools.getInt(key(prefix, time), 0) + 1);
    }

    private static void addDefTitle(String prefix, long time) {
        // Called after a receipt is saved; a stored count of 1 makes the next default title end in
        // -2.
        SpTools.setInt(key(prefix, time), SpTools.getInt(key(prefix, time), 0) + 1);
    }
}
