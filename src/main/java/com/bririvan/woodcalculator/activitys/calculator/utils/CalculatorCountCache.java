/*
 * Keeps one integer count per key in a private SharedPreferences file, written in the background
 * with apply and read back as 0 for a key never stored. clearAll wipes every count at once. Each
 * call reaches the preferences through App.app, so that must be set first.
 */
package com.bririvan.woodcalculator.activitys.calculator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bririvan.woodcalculator.App;

/** The last counts typed per diameter, restored when "load latest" is on. */
public class CalculatorCountCache {
    private static SharedPreferences sp() {
        return App.app.getSharedPreferences("calculator_count_cache", Context.MODE_PRIVATE);
    }

    public static void setCacheCount(String key, int count) {
        sp().edit().putInt(key, count).apply();
    }

    public static int getCacheCount(String key) {
        return sp().getInt(key, 0);
    }

    public static void clearAll() {
        sp().edit().clear().apply();
    }
}
