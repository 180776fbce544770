/*
 * Wraps one interstitial load. The caller sets a listener and then calls loadAndShow, which
 * creates the SDK ad object, starts loading it and shows it as soon as it arrives. Clicks and
 * closes pass through to the listener, and a failed load takes the same path as a close. onDestroy
 * releases the ad object made by the latest loadAndShow.
 */
package com.bririvan.woodcalculator.ad.qq;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * A Tencent interstitial; when none loads, the listener hears of it as closed so its flow goes on.
 */
public class TEInteractionAd {
    private final Activity activity;
    private final String posId;
    private TEInteractionAdListener listener;
    private UnifiedInterstitialAD ad;

    public TEInteractionAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setTEInteractionAdListener(TEInteractionAdListener listener) {
        this.listener = listener;
    }

    public void loadAndShow() {
        // Each call replaces ad, so onDestroy only reaches the newest object. The callbacks below
        // read this field, which is assigned before loadAD starts the load.
        ad = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                ad.show();
            }

            @Override
            public void onNoAD(AdError error) {
                // This calls the anonymous listener's own onADClosed, so a caller waiting for the
                // close carries on.
                onADClosed();
            }

            @Override
            public void onADClicked() {
                if (listener != null) listener.onTeAdClicked();
            }

            @Override
            public void onADClosed() {
                if (listener != null) listener.onTeAdClosed();
            }
        });
        ad.loadAD();
    }

    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
        }
    }

    public interface TEInteractionAdListener {
        void onTeAdClosed();

        void onTeAdClicked();
    }
}
