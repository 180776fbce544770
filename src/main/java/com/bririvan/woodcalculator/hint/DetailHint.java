/*
 * Walks the user through three detail-screen popups. The stored flag key comes from the caller, so
 * screens using different keys track "already shown" separately. checkAndShowHint shows the chain
 * only while that key is unset, after 500 ms. showHintWithOutCheck shows it on every call. The
 * first popup also has a button that opens AddPriceActivity. Each popup's onNext starts the next
 * one, and the last calls hintListener.onFinish.
 */
package com.bririvan.woodcalculator.hint;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.AddPriceActivity;
import com.bririvan.woodcalculator.hint.base.BaseHint;
import com.bririvan.woodcalculator.util.SpTools;

/**
 * 详情引导
 */
public class DetailHint extends BaseHint {

    /**
     * Two DetailHint instances built with the same key share one shown/not-shown state.
     */
    private final String hint_key;

    public DetailHint(Activity context, View containerView,String hint_key) {
        super(context, containerView);
        this.hint_key = hint_key;
    }

    /**
     * 一次
     */
    public void checkAndShowHint() {
        boolean has_shown = SpTools.getBoolean(hint_key, false);
        if (!has_shown) {
            // The flag is set before the delayed show, so the chain is not offered again even if
            // it never finishes.
            SpTools.setBoolean(hint_key, true);

            anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    show1();
                }
            }, 500);
        } else {
            if (hintListener != null) {
                hintListener.onFinish();
            }
        }
    }

    /**
     * 重复显示
     */
    public void showHintWithOutCheck() {
        // This path uses no delay and never reads or writes the flag, so it can be replayed any
        // number of times.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                show1();
            }
        });
    }

    private void show1() {
        View root = View.inflate(mContext, R.layout.view_shouliao_detail_hint1, null);
        Button bt_done = root.findViewById(R.id.bt_done);
        Button bt_set_price = root.findViewById(R.id.bt_set_price);
        // This click only starts AddPriceActivity. It does not call show2 or finish, so the chain
        // goes on only through the popup's own onNext.
        bt_set_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, AddPriceActivity.class));
            }
        });
        // bt_done, not the whole root as in show2, is passed as the second view here.
        showPopupWindow(root, bt_done, new PopupWindowListener() {
            @Override
            public void onNext() {
                show2();
            }
        });
    }

    private void show2() {
        View root = View.inflate(mContext, R.layout.detail_hint2, null);
        showPopupWindow(root, root, new PopupWindowListener() {
            @Override
            public void onNext() {
                show3();
            }
        });
    }

    private void show3() {
        View root = View.inflate(mContext, R.layout.view_shouliao_detail_hint2, null);
        ImageView iv_click = root.findViewById(R.id.iv_click);
        // The last step passes iv_click. Its onNext ends the chain through finish.
        showPopupWindow(root, iv_click, new PopupWindowListener() {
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
