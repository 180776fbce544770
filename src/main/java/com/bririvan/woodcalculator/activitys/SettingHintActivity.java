/*
 * Shows the activity_setting_hint layout on top of BaseActivity's own setup, with no further
 * behaviour or state of its own.
 */
package com.bririvan.woodcalculator.activitys;

import android.os.Bundle;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseActivity;

public class SettingHintActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_hint);
    }
}
