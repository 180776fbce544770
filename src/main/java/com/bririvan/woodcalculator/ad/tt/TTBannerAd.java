/*
 * Requests one express banner at a 600×90 accepted size and puts the first returned ad's view into
 * the container, replacing whatever was there. A failed load empties the container, while an empty
 * result leaves it as it was. onDestroy releases the ad from the latest successful load.
 */
package com.bririvan.woodcalculator.ad.tt;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bririvan.woodcalculator.ad.common.BaseTTAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/** A 600×90 banner in the given container; nothing shows when no ad fills. */
public class TTBannerAd extends BaseTTAd {
    private final FrameLayout container;
    private TTNativeExpressAd ad;

    public TTBannerAd(Activity activity, String codeId, FrameLayout container) {
        super(activity, codeId);
        this.container = container;
    }

    public void loadBannerAd_600_90() {
        AdSlot slot = new AdSlot.Builder().setCodeId(mCodeId).setExpressViewAcceptedSize(600, 90).build();
        mTTAdNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads != null && !ads.isEmpty()) {
                    ad = ads.get(0);
                    ad.render();
                    // The container is cleared just before the add, so repeated loads leave one
                    // banner rather than stacking them. The view is taken after render.
                    container.removeAllViews();
                    container.addView(ad.getExpressAdView());
                }
            }
        });
    }

    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
        }
    }
}
