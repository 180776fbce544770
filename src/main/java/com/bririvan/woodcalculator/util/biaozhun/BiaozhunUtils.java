package com.bririvan.woodcalculator.util.biaozhun;

import com.bririvan.woodcalculator.util.SpTools;

/**
 * The volume standards; the one in use is kept by name.
 */
public class BiaozhunUtils {
    private static final String CURRENT_BIAOZHUN_KEY = "current_select_biaozhun_name";
    private static final String DEF_BIAOZHUN_NAME = "GB/T4814-2013(新)";

    public static String getCurrentSelectBiaozhunName() {
        return SpTools.getString(CURRENT_BIAOZHUN_KEY, DEF_BIAOZHUN_NAME);
    }

    public static void setCurrentSelectBiaozhunName(String name) {
        SpTools.setString(CURRENT_BIAOZHUN_KEY, name);
    }
}
