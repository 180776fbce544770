/*
 * Shows a single popup about editing prices. checkAndShowHint shows it only while the flag under
 * HINT_KEY is unset, sets the flag first and delays 500 ms; otherwise it calls finish at once.
 * showHint shows it regardless of the flag. After the popup's onNext, the listener is notified.
 */
package com.bririvan.woodcalculator.hint;

import android.app.Activity;
import android.view.View;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.hint.base.BaseHint;
import com.bririvan.woodcalculator.util.SpTools;

public class EditJucaiPriceHint extends BaseHint {

    private static final String HINT_KEY = "edit_jucai_price_hint";

    public EditJucaiPriceHint(Activity context, View containerView) {
        super(context, containerView);
    }

    public void showHint() {
        // A 0 ms delay still queues show1, so it runs after the current UI work rather than inside
        // this call.
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                show1();
            }
        }, 0);
    }

    public void checkAndShowHint() {
        boolean has_shown = SpTools.getBoolean(HINT_KEY, false);
        if (!has_shown) {
            SpTools.setBoolean(HINT_KEY, true);
            anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    show1();
                }
            }, 500);
        } else {
            // Already shown: the listener is told right away, so a caller waiting on onFinish is
            // not left hanging.
            finish();
        }
    }

    private void show1() {
        View view = View.inflate(mContext, R.layout.eidt_jucai_price_hint1, null);
        View costDoneView = view.findViewById(R.id.tv_done);
        // tv_done from the inflated layout is passed as the second view.
        showPopupWindow(view, costDoneView, new PopupWindowListener() {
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
