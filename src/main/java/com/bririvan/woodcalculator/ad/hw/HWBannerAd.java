/*
 * Puts a fresh Huawei banner into the caller's container and loads it; a failed load empties the
 * container so no blank slot remains.
 */
package com.bririvan.woodcalculator.ad.hw;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bririvan.woodcalculator.ad.callback.HuaweiAdListener;
import com.bririvan.woodcalculator.ad.common.BaseHWAd;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.banner.BannerView;

/** A Huawei banner in the given container; removed again when no ad fills. */
public class HWBannerAd extends BaseHWAd {
    private final Activity activity;
    private final String adId;
    private final FrameLayout container;

    public HWBannerAd(Activity activity, String adId, FrameLayout container) {
        this.activity = activity;
        this.adId = adId;
        this.container = container;
    }

    public void loadBannerAd() {
        BannerView bannerView = new BannerView(activity);
        bannerView.setAdId(adId);
        // The listener is set before loadAd so it is in place when a result arrives.
        bannerView.setAdListener(new HuaweiAdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                container.removeAllViews();
            }
        });
        // Emptying the container first keeps a single banner in it when loadBannerAd is called
        // again.
        container.removeAllViews();
        container.addView(bannerView);
        bannerView.loadAd(new AdParam.Builder().build());
    }
}
