/*
 * Keeps one static SDK config and starts the SDK with it. init builds the config, start runs the
 * SDK's asynchronous init and reports the result to a StartCallBack, and get returns the ad
 * manager. start builds the config itself if init has not run yet. When the SDK reports it is not
 * initialised, get starts its own init without an app name and with empty callbacks, then returns
 * getAdManager at once without waiting.
 */
package com.bririvan.woodcalculator.ad.toutiao;

import android.content.Context;

import com.bririvan.woodcalculator.App;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the TT ad SDK: configured in App.initApp, started by the welcome screen.
 */
public class TTAdManagerHolder {
    private static final String APP_ID = "tt_app_id";
    private static TTAdConfig config;

    public static void init(Context context) {
        config = new TTAdConfig.Builder().appId(APP_ID).appName("材积计算器").build();
    }

    public static void start(final StartCallBack callBack) {
        if (config == null) {
            init(App.app);
        }
        // Only the outcome reaches the callback: fail drops the SDK's code and message, so callers
        // learn that it failed but not why.
        TTAdSdk.init(App.app, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                callBack.success();
            }

            @Override
            public void fail(int code, String msg) {
                callBack.fail();
            }
        });
    }

    /** Starts the SDK first when a screen asks for it before the welcome screen did. */
    public static TTAdManager get() {
        if (!TTAdSdk.isInitSuccess()) {
            TTAdSdk.init(App.app, new TTAdConfig.Builder().appId(APP_ID).build(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                }

                @Override
                public void fail(int code, String msg) {
                }
            });
        }
        return TTAdSdk.getAdManager();
    }

    public interface StartCallBack {
        void success();

        void fail();
    }
}
