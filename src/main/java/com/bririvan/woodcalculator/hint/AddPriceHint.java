/*
 * Shows a one-time walkthrough of five popups, each started from the previous popup's onNext, in
 * the order 1, 2, 3_2, 3, 4. The last one ends by notifying hintListener. checkAndShowHint reads a
 * boolean under HINT_KEY through SpTools. The first time, it sets the flag and starts the chain;
 * after that, it reports finish at once so the caller's sequence continues. showHint starts the
 * chain without touching the flag.
 */
package com.bririvan.woodcalculator.hint;

import android.app.Activity;
import android.view.View;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.hint.base.BaseHint;
import com.bririvan.woodcalculator.util.SpTools;

public class AddPriceHint extends BaseHint {

    private static final String HINT_KEY = "hint_add_price";

    public AddPriceHint(Activity context, View containerView) {
        super(context, containerView);
    }

    public void checkAndShowHint() {
        boolean has_shown = SpTools.getBoolean(HINT_KEY, false);
        if (!has_shown) {
            // The flag is stored before anything is shown, so leaving the walkthrough midway still
            // counts as shown.
            SpTools.setBoolean(HINT_KEY, true);
            showHint();
        } else {
            if (hintListener != null) {
                hintListener.onFinish();
            }
        }
    }

    public void showHint() {
        // The first popup is queued on the anchor view's message queue and shows 100 ms later, not
        // inside this call.
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                show1();
            }
        }, 100);
    }

    private void show1() {
        View root = View.inflate(mContext, R.layout.add_price_hint1, null);
        showPopupWindow(root, root, new PopupWindowListener() {
            @Override
            public void onNext() {
                show2();
            }
        });
    }

    private void show2() {
        View root = View.inflate(mContext, R.layout.add_price_hint2, null);
        showPopupWindow(root, root, new PopupWindowListener() {
            @Override
            public void onNext() {
                show3_2();
            }
        });
    }

    private void show3_2() {
        View root = View.inflate(mContext, R.layout.add_price_hint3_2, null);
        // This step runs between show2 and show3, so the on-screen order differs from the
        // numbering.
        showPopupWindow(root, root, new PopupWindowListener() {
            @Override
            public void onNext() {
                show3();
            }
        });
    }

    private void show3() {
        View root = View.inflate(mContext, R.layout.add_price_hint3, null);
        showPopupWindow(root, root, new PopupWindowListener() {
            @Override
            public void onNext() {
                show4();
            }
        });
    }

    private void show4() {
        View root = View.inflate(mContext, R.layout.add_price_hint4, null);
        showPopupWindow(root, root, new PopupWindowListener() {
            @Override
            public void onNext() {
                finish();
            }
        });
    }

    /**
     * With no listener set, the walkthrough just ends silently.
     */
    private void finish() {
        if (hintListener != null) {
            hintListener.onFinish();
        }
    }
}
