/*
 * Shows a one-time hint popup for new users of the grid calculator, anchored to a given view. A
 * stored boolean flag, read and written through SpTools, records that the hint was shown. Closing
 * the popup, or finding it already shown, ends in the HintListener's onFinish.
 */
package com.bririvan.woodcalculator.hint;

import android.app.Activity;
import android.view.View;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.hint.base.BaseHint;
import com.bririvan.woodcalculator.util.SpTools;

/**
 * 新用户网格计算器提示气泡
 */
public class NewCaculatorHint extends BaseHint {
    /**
     * Key of the stored flag; once it is true, checkAndShowHint skips the popup.
     */
    private final static String HINT_KEY = "new_caculator_hint";

    public NewCaculatorHint(Activity context, View anchor) {
        super(context, anchor);
    }

    public void checkAndShowHint() {
        //------------新用户提示-------------
        //只显示一次
        boolean hinted = SpTools.getBoolean(HINT_KEY, false);
        if (!hinted) {
            // The flag is saved before the popup appears, so the hint counts as shown even if the
            // activity closes during the 100 ms delay.
            SpTools.setBoolean(HINT_KEY, true);

            anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    show1();
                }
            }, 100);
        } else {
            // Already shown: the listener is told at once, so callers waiting on onFinish go on
            // without a popup.
            finish();
        }
    }

    /**
     * Shows the hint whatever the flag holds, and leaves the flag unchanged.
     */
    public void showHintWithOutCheck() {
        anchor.post(new Runnable() {
            @Override
            public void run() {
                show1();
            }
        });
    }

    private void show1() {
        View v = View.inflate(mContext, R.layout.view_grid_caculator_hint2, null);
        View tvDone = v.findViewById(R.id.tv_done);
        showPopupWindow(v, tvDone, new PopupWindowListener() {
            @Override
            public void onNext() {
                // Any dismissal, by the Done view or otherwise, reaches here and ends the hint.
                finish();
            }
        });
    }

    private void finish() {
        if (hintListener != null)
            hintListener.onFinish();
    }
}
