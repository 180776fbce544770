/*
 * Binds a send-code button. A click reads the phone number and posts it AES-encrypted to the
 * verify code endpoint. On success a countdown runs on the same TextView. The button stays
 * disabled from the click until the request fails or the countdown ends. Each tick is re-posted
 * one second later on a main-thread Handler, and onDestroy must be called at the host's teardown
 * to drop any pending tick.
 */
package com.bririvan.woodcalculator.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.http.API;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.bririvan.woodcalculator.util.aes.AES;

/**
 * Sends the SMS code request for the number in its EditText, then counts down on its TextView.
 */
public class VertifyCodeManage {
    private final Context context;
    private final EditText et_mobile;
    private final TextView tv_send;
    private final int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds still shown in the countdown; reset to seconds on each successful send.
     */
    private int left;

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Decrements first, so with seconds 60 the ticks show 59秒 down to 1秒 and the 60th tick
            // re-enables the button; seconds of 0 or less re-enable it on the first tick.
            left--;
            if (left <= 0) {
                tv_send.setEnabled(true);
                tv_send.setText("获取验证码");
            } else {
                tv_send.setText(left + "秒");
                handler.postDelayed(this, 1000);
            }
        }
    };

    public VertifyCodeManage(Context context, EditText et_mobile, TextView tv_send, int seconds) {
        this.context = context;
        this.et_mobile = et_mobile;
        this.tv_send = tv_send;
        this.seconds = seconds;
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
    }

    private void sendCode() {
        String mobile = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled before the request, so repeated taps can't send several requests at once.
        tv_send.setEnabled(false);
        OkHttpUtils.post().url(API.get_verify_code).addParams("mobile", AES.encrypt(mobile)).build()
                .execute(new ObjCallBack(context, true, true) {
                    @Override
                    public void onResponse(Object data, int code, String message) {
                        Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show();
                        // The first label is shown at once and countDown starts one second later,
                        // so the label always matches the seconds left.
                        left = seconds;
                        tv_send.setText(left + "秒");
                        handler.postDelayed(countDown, 1000);
                    }

                    @Override
                    public void onError(HttpError e) {
                        tv_send.setEnabled(true);
                    }
                });
    }

    public void onDestroy() {
        // Removes a pending tick so it no longer touches tv_send after the host is gone; a
        // countdown stopped here leaves the button disabled.
        handler.removeCallbacks(countDown);
    }
}
