/*
 * Converts dp to whole pixels by the screen density, with +0.5 rounding to nearest.
 */
package com.bririvan.woodcalculator.util;

import com.bririvan.woodcalculator.App;

public class UIUtil {
    public static int dip2px(float dpValue) {
        float scale = App.app.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
