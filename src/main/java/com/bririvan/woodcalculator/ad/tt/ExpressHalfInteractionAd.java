/*
 * Loads one express interstitial, sized 300×450, for the code id held in the fields inherited from
 * BaseTTAd, and shows it over the activity as soon as it loads. The first ad of the returned list
 * is kept in ad so that onDestroy can release it. Its dismiss, show and click events go to the
 * TTAdListener, which may be null. A load error and an empty result both end in onAdDismiss.
 */
package com.bririvan.woodcalculator.ad.tt;

import android.app.Activity;

import com.bririvan.woodcalculator.ad.common.BaseTTAd;
import com.bririvan.woodcalculator.util.AdDownloadListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * An interstitial; when none loads, the listener hears of it as a dismissal so its flow goes on.
 */
public class ExpressHalfInteractionAd extends BaseTTAd {
    private TTAdListener listener;
    private TTNativeExpressAd ad;

    public ExpressHalfInteractionAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    public void setAdListener(TTAdListener listener) {
        this.listener = listener;
    }

    public void loadAdAndShow() {
        AdSlot slot = new AdSlot.Builder().setCodeId(mCodeId).setExpressViewAcceptedSize(300, 450).build();
        mTTAdNative.loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // A null or empty list is treated as a load error, so the listener still gets
                    // onAdDismiss. onError does not read the code and message passed here.
                    onError(0, "");
                    return;
                }
                ad = ads.get(0);
                ad.setDownloadListener(new AdDownloadListener(null));
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        if (listener != null) listener.onAdDismiss();
                    }

                    @Override
                    public void onAdShow() {
                        if (listener != null) listener.onAdShow();
                    }

                    @Override
                    public void onAdClicked() {
                        if (listener != null) listener.onAdClicked();
                    }
                });
                // render is called on the same object before showInteractionExpressAd. A later
                // loadAdAndShow overwrites ad, so onDestroy only releases the latest one.
                ad.render();
                ad.showInteractionExpressAd(mActivity);
            }
        });
    }

    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
        }
    }

    public interface TTAdListener {
        void onAdDismiss();

        void onAdShow();

        void onAdClicked();
    }
}
