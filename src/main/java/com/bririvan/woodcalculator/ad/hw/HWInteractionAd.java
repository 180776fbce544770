/*
 * Creates a new Huawei interstitial on each call, loads it, and shows it over the given activity
 * from the loaded callback.
 */
package com.bririvan.woodcalculator.ad.hw;

import android.app.Activity;

import com.bririvan.woodcalculator.ad.callback.HuaweiAdListener;
import com.bririvan.woodcalculator.ad.common.BaseHWAd;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

/** A Huawei interstitial, shown as soon as it loads. */
public class HWInteractionAd extends BaseHWAd {
    private final Activity activity;
    private final String adId;

    public HWInteractionAd(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }

    public void loadAdAndShow() {
        // Final so the listener can show this same instance once it has loaded; a failed load
        // shows nothing.
        final InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdId(adId);
        ad.setAdListener(new HuaweiAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ad.show(activity);
            }
        });
        ad.loadAd(new AdParam.Builder().build());
    }
}
