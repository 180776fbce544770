/*
 * Stores the chosen theme name in SpTools and maps it onto AppCompat's default night mode.
 */
package com.bririvan.woodcalculator.util;

import androidx.appcompat.app.AppCompatDelegate;

/** Light, dark or the system's theme, by its shown name. */
public class ThemeManager {
    private static final String THEME_KEY = "theme_name";
    public static final String FOLLOW_SYSTEM = "跟随系统";
    public static final String DARK = "暗色主题";
    public static final String LIGHT = "亮色主题";

    public static String getThemeName() {
        return SpTools.getString(THEME_KEY, FOLLOW_SYSTEM);
    }

    public static void setThemeName(String name) {
        SpTools.setString(THEME_KEY, name);
        // Applies the new choice at once instead of waiting for the next initTheme call.
        initTheme();
    }

    public static void initTheme() {
        String name = getThemeName();
        // Only the two exact names pick dark or light; any other stored text, including the
        // default, follows the system.
        AppCompatDelegate.setDefaultNightMode(DARK.equals(name) ? AppCompatDelegate.MODE_NIGHT_YES
                : LIGHT.equals(name) ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
