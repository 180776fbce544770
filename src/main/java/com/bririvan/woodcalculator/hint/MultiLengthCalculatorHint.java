/*
 * Runs a five-popup walkthrough for the multi-length calculator. Each popup's onNext starts the
 * next, from hint1 through hint5, and the last notifies hintListener. checkAndShowHint shows it
 * only while the HINT_KEY flag is unset, sets it first and waits 500 ms; otherwise it finishes at
 * once. showHint replays it after 100 ms without the flag. Steps four and five use the same
 * layouts that MainCalculatorHint shows.
 */
package com.bririvan.woodcalculator.hint;

import android.app.Activity;
import android.view.View;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.hint.base.BaseHint;
import com.bririvan.woodcalculator.util.SpTools;

public class MultiLengthCalculatorHint extends BaseHint {


    private static final String HINT_KEY = "multi_length_calculator_hint";

    public MultiLengthCalculatorHint(Activity context, View containerView) {
        super(context, containerView);
    }

    public void checkAndShowHint() {
        boolean has_shown = SpTools.getBoolean(HINT_KEY, false);
        if (!has_shown) {
            // The flag is set before showing, so quitting partway still marks the walkthrough as
            // seen.
            SpTools.setBoolean(HINT_KEY, true);
            anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    show1();
                }
            }, 500);
        } else {
            // Already seen: onFinish is called synchronously, so a waiting caller continues
            // immediately.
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
        View root = View.inflate(mContext, R.layout.view_multi_length_calculator_hint1, null);
        // Steps one to four pass the ll_root view found in their own layout. Step five passes
        // tv_done instead.
        showPopupWindow(root, root.findViewById(R.id.ll_root), new PopupWindowListener() {
            @Override
            public void onNext() {
                show2();
            }
        });
    }

    private void show2() {
        View root = View.inflate(mContext, R.layout.view_multi_length_calculator_hint2, null);
        showPopupWindow(root, root.findViewById(R.id.ll_root), new PopupWindowListener() {
            @Override
            public void onNext() {
                show3();
            }
        });
    }

    private void show3() {
        View root = View.inflate(mContext, R.layout.view_multi_length_calculator_hint3, null);
        showPopupWindow(root, root.findViewById(R.id.ll_root), new PopupWindowListener() {
            @Override
            public void onNext() {
                show4();
            }
        });
    }

    private void show4() {
        // Same layout as MainCalculatorHint.show1.
        View root = View.inflate(mContext, R.layout.view_multi_length_calculator_hint4, null);
        showPopupWindow(root, root.findViewById(R.id.ll_root), new PopupWindowListener() {
            @Override
            public void onNext() {
                show5();
            }
        });
    }

    private void show5() {
        View root = View.inflate(mContext, R.layout.view_multi_length_calculator_hint5, null);
        View tv_done = root.findViewById(R.id.tv_done);
        // Final step; its onNext ends the walkthrough rather than opening another popup.
        showPopupWindow(root, tv_done, new PopupWindowListener() {
            @Override
            public void onNext() {
                finish();
            }
        });
    }

    /**
     * Without a listener, the walkthrough ends with no further effect. MainDialogManager always
     * sets one before starting.
     */
    private void finish() {
        if (hintListener != null) {
            hintListener.onFinish();
        }
    }

}
