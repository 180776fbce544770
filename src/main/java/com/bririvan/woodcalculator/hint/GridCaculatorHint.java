/*
 * Runs a two-popup hint for the grid calculator. The first popup sizes a placeholder cell to match
 * one grid cell. The second reuses the view_grid_caculator_hint2 layout that KeyboardCaculatorHint
 * also shows. checkAndShowHint shows the chain only while the HINT_KEY flag is unset, sets it
 * first and waits 100 ms; otherwise it finishes at once. showHintWithOutCheck always shows the
 * chain on the next queued run.
 */
package com.bririvan.woodcalculator.hint;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.hint.base.BaseHint;
import com.bririvan.woodcalculator.util.SpTools;
import com.bririvan.woodcalculator.util.Utils;

public class GridCaculatorHint extends BaseHint {

    private static final String HINT_KEY = "grid_caculator_hint";

    public GridCaculatorHint(Activity context, View containerView) {
        super(context, containerView);
    }

    public void checkAndShowHint() {
        boolean has_shown = SpTools.getBoolean(HINT_KEY, false);
        if (!has_shown) {
            // The flag is written before showing, so an interrupted hint is not repeated.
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
        anchor.post(new Runnable() {
            @Override
            public void run() {
                show1();
            }
        });
    }

    private void show1() {
        View root = View.inflate(mContext, R.layout.view_grid_caculator_hint1, null);
        View ll_ddd = root.findViewById(R.id.ll_ddd);
        ViewGroup.LayoutParams layoutParams = ll_ddd.getLayoutParams();
        if (layoutParams == null) {
            // These params only exist so width and height can be set just
            // below, which overwrites both.
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_ddd.setLayoutParams(layoutParams);
        }
        // The cell is one screen-width share per default column. For example, a 1080 px screen
        // with 4 columns gives 270 px. Integer division drops the remainder: 1080 / 7 gives 154. A
        // span count of 0 would throw ArithmeticException.
        int defGridSpanCount = Utils.getDefGridSpanCount();
        // The params object is changed in place. root is not laid out yet, so the new size is
        // picked up when the popup measures it.
        layoutParams.width = App.getScreenWidth() / defGridSpanCount;
        // Height is copied from width, so the placeholder is a square like a grid cell.
        layoutParams.height = layoutParams.width;
        FrameLayout fl_hint = root.findViewById(R.id.fl_hint);
        showPopupWindow(root, fl_hint, new PopupWindowListener() {
            @Override
            public void onNext() {
                show2();
            }
        });
    }

    /**
     * Step two; its onNext ends the chain through finish.
     */
    private void show2() {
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
