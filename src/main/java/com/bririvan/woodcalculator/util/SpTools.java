/*
 * Wraps one private SharedPreferences file with typed getters and setters; each getter returns the
 * given default when the key is missing.
 */
package com.bririvan.woodcalculator.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bririvan.woodcalculator.App;

/**
 * The app's settings, all in one SharedPreferences file.
 */
public class SpTools {
    private static final String SP_NAME = "wood_calculator";

    private static SharedPreferences sp() {
        // Looked up on every call through App.app, which must already be set; Android returns the
        // same instance for the same name within a process.
        return App.app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set already sees the new value.
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void setLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
