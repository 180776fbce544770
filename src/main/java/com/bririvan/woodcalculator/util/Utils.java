package com.bririvan.woodcalculator.util;

public class Utils {
    private static final int DEF_GRID_SPAN_COUNT = 4;

    /**
     * Columns of the grid calculator.
     */
    public static int getDefGridSpanCount() {
        return DEF_GRID_SPAN_COUNT;
    }
}
