// Stand-in for the Huawei HMS ads SDK, which no registry serves: every ad load calls onAdFailed.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        listener.onAdFailed(AdParam.NO_AD);
    }

    public void show(Activity activity) {
    }
}
