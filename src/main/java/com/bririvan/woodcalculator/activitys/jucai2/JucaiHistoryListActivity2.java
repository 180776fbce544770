/*
 * Reuses the base saved-receipt list unchanged, except that getType here reports 2.
 */
package com.bririvan.woodcalculator.activitys.jucai2;

import com.bririvan.woodcalculator.activitys.jucai.JucaiHistoryListActivity;

/**
 * The saved receipts of sawn-timber calculator 2.
 */
public class JucaiHistoryListActivity2 extends JucaiHistoryListActivity {

    @Override
    protected int getType() {
        return 2;
    }
}
