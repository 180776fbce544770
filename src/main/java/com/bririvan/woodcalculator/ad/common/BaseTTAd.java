/*
 * Holds the activity, ad code id and a TTAdNative for ad helpers built on it, and shows toasts
 * through that activity. The TTAdNative is made at construction from the shared TTAdManagerHolder
 * instance.
 */
package com.bririvan.woodcalculator.ad.common;

import android.app.Activity;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bririvan.woodcalculator.ad.toutiao.TTAdManagerHolder;

public class BaseTTAd {

    private static final String TAG = "TTAdNativeAd";
    //context
    protected final Activity mActivity;
    //ad code id
    protected final String mCodeId;
    //ad object
    protected final TTAdNative mTTAdNative;

    public BaseTTAd(final Activity activity, final String codeId) {
        mActivity = activity;
        mCodeId = codeId;
        // Each instance gets its own TTAdNative, created for the activity passed in.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }


    protected void toastShort(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    protected void toastLong(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
    }
}
