/*
 * Maps a calculator index to a display name in NAMES and an activity class in CALCULATORS, which
 * are parallel arrays that share indexes. Each started index is saved in SpTools, so
 * startHomeCalculator reopens the calculator chosen last.
 */
package com.bririvan.woodcalculator.activitys.calculator.utils;

import android.app.Activity;
import android.content.Intent;

import com.bririvan.woodcalculator.activitys.calculator.MainCalculatorActivity;
import com.bririvan.woodcalculator.util.SpTools;

/** The calculators there are, and the one the app opens on (the last chosen). */
public class CalculatorVersionUtils {
    private static final String HOME_CALCULATOR_KEY = "home_calculator_index";
    public static final String[] NAMES = {"原木单长度计算"};
    private static final Class<?>[] CALCULATORS = {MainCalculatorActivity.class};

    public static void startHomeCalculator(Activity activity) {
        int index = SpTools.getInt(HOME_CALCULATOR_KEY, 0);
        // A stored index outside the array falls back to 0. For example, a saved 3 with one
        // calculator opens calculator 0.
        startCalculator(activity, index >= 0 && index < CALCULATORS.length ? index : 0);
    }

    /**
     * Callers must pass an index within CALCULATORS. The index is saved before the activity
     * starts.
     */
    public static void startCalculator(Activity activity, int index) {
        SpTools.setInt(HOME_CALCULATOR_KEY, index);
        activity.startActivity(new Intent(activity, CALCULATORS[index]));
    }
}
