/*
 * Formats millisecond timestamps as text in the given pattern (year-month-day by default), with a
 * new China-locale formatter on each call.
 */
package com.bririvan.woodcalculator.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String getDateStr(long time) {
        return getDateStr(time, "yyyy-MM-dd");
    }

    public static String getDateStr(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
