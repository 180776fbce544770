/*
 * Base for the home calculator screens. Each subclass supplies the title text, the hint key and
 * the ad container. onCreate records the instance in a static field that getMainActivty returns.
 * initData then creates MainDialogManager for the toolbar and starts it, and asks AdUtils for the
 * banner ad. The version picker starts the chosen calculator and finishes this screen, and
 * showHelp hands over to the dialog manager, so it needs initData to have run first.
 */
package com.bririvan.woodcalculator.activitys.calculator.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.activitys.calculator.CalculatorDetailActivity;
import com.bririvan.woodcalculator.activitys.calculator.utils.CalculatorVersionUtils;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.hint.MainDialogManager;
import com.bririvan.woodcalculator.util.AdUtils;

/**
 * A home calculator: after it opens, the first-time hint, the upgrade check and the ads run
 * (MainDialogManager); its menu switches calculators and replays the hint.
 */
public abstract class BaseMainActivity extends BaseTitleActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at that instance, so a
     * newer home screen's reference survives the older one's destroy.
     */
    private static BaseMainActivity mainActivity;
    private MainDialogManager dialogManager;

    /** The home calculator that is open, or null. */
    public static BaseMainActivity getMainActivty() {
        return mainActivity;
    }

    /** Shown in the title. */
    protected abstract String getMainType();

    /** Which first-time hint this calculator has (see MainDialogManager). */
    protected abstract String getActivityName();

    protected abstract FrameLayout getFlAdContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(getMainType());
        // A home screen has no back arrow in its toolbar.
        toolbar.setNavigationIcon(null);
    }

    @Override
    protected void initData() {
        super.initData();
        // dialogManager is null until this line runs, and showHelp calls it without a null check.
        dialogManager = new MainDialogManager(this, toolbar, getActivityName());
        dialogManager.start();
        AdUtils.checkCreateMainBannerAd(this, getFlAdContent());
    }

    protected void startCalculatorDetailActivity() {
        startActivity(new Intent(this, CalculatorDetailActivity.class));
    }

    protected void chooseCalculatorType() {
        new AlertDialog.Builder(this)
                .setTitle("切换版本")
                .setItems(CalculatorVersionUtils.NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CalculatorVersionUtils.startCalculator(BaseMainActivity.this, which);
                        // The current home screen finishes after starting the chosen one, so only
                        // one calculator stays in the back stack.
                        finish();
                    }
                })
                .show();
    }

    protected void showHelp() {
        dialogManager.showHelp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainActivity == this) {
            mainActivity = null;
        }
    }
}
