/*
 * Logs each Huawei ad lifecycle event under the tag HuaweiAds. Each override first calls the
 * AdListener base method, then logs. onAdFailed also logs the numeric error code.
 */
package com.bririvan.woodcalculator.ad.callback;

import android.util.Log;

import com.huawei.hms.ads.AdListener;

public class HuaweiAdListener extends AdListener {

    private static final String TAG = "HuaweiAds";

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.d(TAG, "HuaweiAds onAdClosed");
    }

    @Override
    public void onAdFailed(int errorCode) {
        super.onAdFailed(errorCode);
        Log.d(TAG, "HuaweiAds onAdFailed = " + errorCode);
    }

    @Override
    public void onAdLeave() {
        super.onAdLeave();
        Log.d(TAG, "HuaweiAds onAdLeave");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Log.d(TAG, "HuaweiAds onAdOpened");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d(TAG, "HuaweiAds onAdLoaded");
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.d(TAG, "HuaweiAds onAdClicked");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.d(TAG, "HuaweiAds onAdImpression");
    }
}
