/*
 * Loads a reward video for the BaseTTAd code id and plays it on request. loadAd stores the loaded
 * object in ad and wires its show, reward and completion events to the AdListener, and it also
 * forwards the SDK's load error and cached events. showAd plays the stored object on the activity
 * and does nothing until a load has succeeded.
 */
package com.bririvan.woodcalculator.ad.tt;

import android.app.Activity;

import com.bririvan.woodcalculator.ad.common.BaseTTAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** A reward video: loadAd, then showAd once it is cached. */
public class RewardVideoAd extends BaseTTAd {
    private AdListener listener;
    private TTRewardVideoAd ad;

    public RewardVideoAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    /**
     * Must be set before loadAd, because every callback below calls the listener without a null
     * check.
     */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSlot slot = new AdSlot.Builder().setCodeId(mCodeId).build();
        mTTAdNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd videoAd) {
                // Kept so that showAd can play it later. A new loadAd replaces it.
                ad = videoAd;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        listener.onAdShow();
                    }

                    @Override
                    public void onRewardArrived() {
                        listener.onRewardArrived();
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onVideoComplete();
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                listener.onRewardVideoCached();
            }
        });
    }

    /**
     * ad is never cleared here, so calling showAd again passes the same object to the SDK again.
     */
    public void showAd() {
        if (ad != null) {
            ad.showRewardVideoAd(mActivity);
        }
    }

    public interface AdListener {
        void onRewardVideoCached();

        void onAdShow();

        void onRewardArrived();

        void onVideoComplete();

        void onError(int errorCode, String errorMsg);
    }
}
