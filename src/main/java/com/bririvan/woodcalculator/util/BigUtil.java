/*
 * Lets callers pass any Number to BigDecimal arithmetic and formats the results as short decimal
 * text.
 */
package com.bririvan.woodcalculator.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for volumes and prices (doubles go through their decimal text).
 */
public class BigUtil {
    private static BigDecimal big(Number n) {
        // Going through String.valueOf keeps a double's short decimal form: 0.1 becomes exactly
        // 0.1, so add(0.1, 0.2) gives 0.3.
        return n instanceof BigDecimal ? (BigDecimal) n : new BigDecimal(String.valueOf(n));
    }

    public static BigDecimal getBigDecimal(double value) {
        return big(value);
    }

    public static BigDecimal add(Number a, Number b) {
        return big(a).add(big(b));
    }

    public static BigDecimal sub(Number a, Number b) {
        return big(a).subtract(big(b));
    }

    public static BigDecimal mul(Number a, Number b) {
        return big(a).multiply(big(b));
    }

    public static BigDecimal div(Number a, Number b, int scale) {
        // The quotient is rounded half up at the given scale: div(2, 3, 2) gives 0.67.
        return big(a).divide(big(b), scale, RoundingMode.HALF_UP);
    }

    /** The number as text without trailing zeros: 12.50 → "12.5", 3.0 → "3". */
    public static String valueOf(Number value) {
        BigDecimal v = big(value);
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    /** "12.50" → "12.5", "3.00" → "3". */
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros,
        // and ".50" and null come back unchanged.
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }
}
