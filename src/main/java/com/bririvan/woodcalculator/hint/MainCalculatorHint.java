/*
 * Shows a two-popup hint for the single calculator. It uses layouts hint4 and hint5, the last two
 * steps of MultiLengthCalculatorHint's sequence. checkAndShowHint shows it only while the HINT_KEY
 * flag is unset, sets it first and waits 500 ms. showHint replays it after 100 ms without the
 * flag. The second popup's onNext notifies hintListener.
 */
package com.bririvan.woodcalculator.hint;

import android.app.Activity;
import android.view.View;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.hint.base.BaseHint;
import com.bririvan.woodcalculator.util.SpTools;

public class MainCalculatorHint extends BaseHint {

    private static final String HINT_KEY = "main_calculator_hint";

    public MainCalculatorHint(Activity context, View containerView) {
        super(context, containerView);
    }

    public void checkAndShowHint() {
        boolean has_shown = SpTools.getBoolean(HINT_KEY, false);
        if (!has_shown) {
            // The flag is stored before the delayed show, so the hint appears at most once through
            // this path.
            SpTools.setBoolean(HINT_KEY, true);
            anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    show1();
                }
            }, 500);
        } else {
            // Already shown: onFinish fires synchronously, so MainDialogManager moves straight on
            // to its next step.
            finish();
        }
    }

    public void showHint() {
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                show1();
            }
        }, 100);
    }

    private void show1() {
        View root = View.inflate(mContext, R.layout.view_multi_length_calculator_hint4, null);
        // Passes the ll_root view found inside the inflated layout, as
        // MultiLengthCalculatorHint.show4 does with the same layout.
        showPopupWindow(root, root.findViewById(R.id.ll_root), new PopupWindowListener() {
            @Override
            public void onNext() {
                show2();
            }
        });
    }

    private void show2() {
        View root = View.inflate(mContext, R.layout.view_multi_length_calculator_hint5, null);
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
