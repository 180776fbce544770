/*
 * A centered text view for empty lists that can show a load error instead. Tapping the error
 * restores the default text, removes the tap handler so it fires only once, then calls the
 * caller's refresh.
 */
package com.bririvan.woodcalculator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bririvan.woodcalculator.http.HttpError;

/** What an empty list shows: "暂无数据", or a failed load's message that retries when tapped. */
public class EmptyView extends TextView {
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("暂无数据");
    }

    public void setError(HttpError error, final RefreshCallBack callBack) {
        setText(error.getMsg() + "\n点击重试");
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setText("暂无数据");
                // The handler is cleared before the callback, so a retry that fails again can set
                // up a new handler through setError.
                setOnClickListener(null);
                callBack.onOnRefresh();
            }
        });
    }

    public interface RefreshCallBack {
        void onOnRefresh();
    }
}
