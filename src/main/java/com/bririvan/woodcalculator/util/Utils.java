/*
 * Small app-wide helpers: the grid column count, the build's channel from manifest meta-data,
 * sp-to-pixel conversion, an odd-number test and hiding the soft keyboard.
 */
package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bririvan.woodcalculator.App;

public class Utils {
    private static final int DEF_GRID_SPAN_COUNT = 4;

    /**
     * Columns of the grid calculator.
     */
    public static int getDefGridSpanCount() {
        return DEF_GRID_SPAN_COUNT;
    }

    /** The channel this build was made for: the manifest's UMENG_CHANNEL meta-data. */
    public static String getUmengChannel() {
        try {
            // GET_META_DATA is required here, or info.metaData comes back null.
            ApplicationInfo info = App.app.getPackageManager().getApplicationInfo(App.app.getPackageName(), PackageManager.GET_META_DATA);
            String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            // A missing meta-data block, a missing key or a failed lookup each give an empty
            // string, never null.
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int sp2px(float spValue) {
        // applyDimension uses the font scale as well as density, and the cast truncates: 14sp at a
        // scaled density of 2.75 gives 38.5, returned as 38.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, App.app.getResources().getDisplayMetrics());
    }

    public static boolean isOdd(int value) {
        // Comparing with 0 instead of 1 keeps negative values right, since -3 % 2 is -1 in Java.
        return value % 2 != 0;
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window works, since only its window token is used.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Does nothing when no view has focus.
        if (focus != null) {
            hideSoftKeyboard(activity, focus);
        }
    }
}
