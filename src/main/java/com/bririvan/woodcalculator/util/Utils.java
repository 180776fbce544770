package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Utils {
    private static final int DEF_GRID_SPAN_COUNT = 4;

    /**
     * Columns of the grid calculator.
     */
    public static int getDefGridSpanCount() {
        return DEF_GRID_SPAN_COUNT;
    }

    public static boolean isOdd(int value) {
        return value % 2 != 0;
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            hideSoftKeyboard(activity, focus);
        }
    }
}
