/*
 * Shows a single popup for the keyboard calculator, using the same layout as the second grid hint
 * step. checkAndShowHint shows it only while the HINT_KEY flag is unset, sets it first and waits
 * 100 ms; otherwise it finishes at once. showHintWithOutCheck shows it every time. The popup's
 * onNext notifies hintListener.
 */
package com.bririvan.woodcalculator.hint;

import android.app.Activity;
import android.view.View;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.hint.base.BaseHint;
import com.bririvan.woodcalculator.util.SpTools;

public class KeyboardCaculatorHint extends BaseHint {

    private static final String HINT_KEY = "keyboard_caculator_hint";

    public KeyboardCaculatorHint(Activity context, View containerView) {
        super(context, containerView);
    }

    public void checkAndShowHint() {
        boolean has_shown = SpTools.getBoolean(HINT_KEY, false);
        if (!has_shown) {
            // The flag is set before showing, so the hint counts as shown even if it is dismissed
            // early.
            SpTools.setBoolean(HINT_KEY, true);
            anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    show1();
                }
            }, 100);
        } else {
            finish();
        }
    }

    public void showHintWithOutCheck() {
        // No flag check or update, so this replay path works any number of times.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                show1();
            }
        });
    }

    private void show1() {
        // Same layout and tv_done view as GridCaculatorHint.show2, so both hints show identical
        // content.
        View root = View.inflate(mContext, R.layout.view_grid_caculator_hint2, null);
        View tv_done = root.findViewById(R.id.tv_done);
        showPopupWindow(root, tv_done, new PopupWindowListener() {
            @Override
            public void onNext() {
                finish();
            }
        });
    }

    private void finish() {
        if (hintListener != null) {
            hintListener.onFinish();
        }
    }
}
