/*
 * Puts a unified banner ad into a given FrameLayout and removes it again in response to the ad
 * callbacks. The banner view must be handed in with setBannerView before onADReceive fires, or
 * nothing is added. onNoAD and onADClosed empty the container, and the other callbacks only log.
 */
package com.bririvan.woodcalculator.ad.callback;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * 自定义 UnifiedBannerADListener
 */
public class MyUnifiedBannerADListener implements UnifiedBannerADListener {

    private static final String TAG = "BannerADListener";
    private final Activity activity;
    private final FrameLayout fl_ad_content;
    private UnifiedBannerView bv;



    public MyUnifiedBannerADListener(Activity activity, FrameLayout fl_ad_content) {
        this.activity = activity;
        this.fl_ad_content = fl_ad_content;
    }

    @Override
    public void onNoAD(AdError error) {
        Log.d(TAG, "onNoAD");

        if (this.fl_ad_content.getChildCount() != 0) {
            fl_ad_content.removeAllViews();
        }
    }

    public UnifiedBannerView getBannerView() {
        return bv;
    }

    public void setBannerView(UnifiedBannerView bv) {
        this.bv = bv;
    }



    @Override
    public void onADReceive() {
        Log.d(TAG, "onADReceive");
        // The empty-container check keeps a repeated onADReceive from adding the same view twice,
        // which Android rejects for a view that already has a parent.
        if (this.fl_ad_content.getChildCount() == 0 && bv != null) {
            fl_ad_content.addView(bv, getUnifiedBannerLayoutParams());
        }
    }

    @Override
    public void onADExposure() {
        Log.d(TAG, "onADExposure");
    }

    @Override
    public void onADClosed() {
        Log.d(TAG, "onADClosed");
        fl_ad_content.removeAllViews();
        // After removal the container and its parent are relaid out so the banner's space
        // collapses.
        fl_ad_content.forceLayout();
        fl_ad_content.requestLayout();
        fl_ad_content.getParent().requestLayout();

    }

    @Override
    public void onADClicked() {
        Log.d(TAG, "onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        Log.d(TAG, "onADLeftApplication");
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Full screen width, height width divided by 6.4: a 1080 px wide screen gives
        // Math.round(168.75) = 169 px.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

}
