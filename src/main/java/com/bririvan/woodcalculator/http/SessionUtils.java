/*
 * Renews the session by logging in again with stored credentials, and replays a request on a
 * background thread. refreshToken reads the account and encrypted password through NewLoginUtils
 * and posts them to login_by_pwd; a parsed status of 0 counts as success. resendRequest runs
 * outside the OkHttpUtils queue on its own thread and posts each outcome to the main thread via
 * App.handler. Its log text marks it as the step after a successful refresh.
 */
package com.bririvan.woodcalculator.http;

import android.text.TextUtils;
import android.util.Log;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.chen.okhttputils.callback.StringCallback;
import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.util.JsonUtil;
import com.bririvan.woodcalculator.util.NewLoginUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SessionUtils {
    /**
     * Tag for every log line in this class.
     */
    public static final String TAG = "HttpRequlst";

    /**
     * 刷新会话访问令牌
     *
     * @param callBack
     */
    public static void refreshToken(final RefreshTokenCallBack callBack) {
        String account = NewLoginUtils.getUserName();
        String passwordEncrypt = NewLoginUtils.getUserPwdEncrypt();

        // Both values are needed; if either is empty, onRefreshTokenFail runs at once on the
        // caller's thread, with no network call.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(passwordEncrypt)) {
            OkHttpUtils
                    .post()
                    .url(API.login_by_pwd)
                    .addParams("account", account)
                    .addParams("password", passwordEncrypt)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failures go to onNetError with code -1; server rejections
                            // go to onRefreshTokenFail instead.
                            if (callBack != null) callBack.onNetError(-1, e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // A response that fails to parse gives null, and any status other than
                            // 0 also takes the failure branch.
                            Result r = JsonUtil.toObj(response, Result.class);
                            if (r != null && r.getStatus() == 0) {
                                // 响应中含有会话令牌，不写入日志
                                Log.d(TAG, "刷新Token 成功" +
                                        "\nurl=" + API.login_by_pwd);
                                if (callBack != null) callBack.onSuccess();
                            } else {
                                // Only the failure log includes the response body.
                                Log.e(TAG, "刷新Token 结果 失败" +
                                        "\nurl=" + API.login_by_pwd + "\nres= " + response);
                                if (callBack != null) callBack.onRefreshTokenFail();
                            }
                        }
                    });
        } else {
            Log.e(TAG, "刷新Token 结果 失败 未登录");
            if (callBack != null) callBack.onRefreshTokenFail();
        }
    }

    /**
     * 重发之前的请求
     *
     * @param request
     * @param request_id 原始请求id
     * @param callBack
     * @Description 这里独立完成请求，不放到 OkHttpUtils 队列里
     */
    public static void resendRequest(final Request request, final int request_id, final ResendRequestCallBack callBack) {
        // execute() blocks, so it runs on a new thread, and the callbacks are posted back to the
        // main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Uses the shared client from OkHttpUtils, but not its request queue.
                    Response rep = OkHttpUtils.getInstance().getOkHttpClient()
                            .newCall(request).execute();

                    // Only HTTP 200 counts as success; a 401 or 500, for example, goes to onError
                    // with that code and a fixed message.
                    if (rep != null && rep.code() == 200) {
                        // The body is read here on the background thread, and only the resulting
                        // string is handed to the main thread.
                        String body = rep.body().string();

                        Log.d(TAG, "刷新Token成功  重新发送目标请求   body  =   " + body);

                        App.handler.post(new Runnable() {
                            @Override
                            public void run() {

                                if (callBack != null) callBack.onSuccess(body, request_id);
                            }
                        });

                    } else {
                        // A non-200 response is closed before the error is reported.
                        rep.close();
                        App.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) callBack.onError(rep.code(), "网络连接失败");
                            }
                        });
                    }

                } catch (IOException e) {
                    // An IOException is reported with code -1, matching refreshToken's
                    // network-error code.
                    e.printStackTrace();

                    App.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) callBack.onError(-1, "网络连接失败");
                        }
                    });
                }

            }
        }.start();
    }

    /**
     * Covers three outcomes: renewed, rejected or not logged in, and transport failure.
     */
    public interface RefreshTokenCallBack {
        void onSuccess();

        void onRefreshTokenFail();

        void onNetError(int errorCode, String errorMsg);
    }

    /**
     * requestId returns the caller's request_id, so the result can be matched to the original
     * request.
     */
    public interface ResendRequestCallBack {
        void onSuccess(String response, int requestId);

        void onError(int errorCode, String errorMsg);
    }

}
