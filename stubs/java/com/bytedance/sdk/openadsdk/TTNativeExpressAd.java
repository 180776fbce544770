// Stand-in for the Pangle (TT) ad SDK, which no registry serves: init succeeds, every ad load fails with NO_AD.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    void render();

    View getExpressAdView();

    void showInteractionExpressAd(Activity activity);

    void setExpressInteractionListener(AdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void destroy();

    interface AdInteractionListener {
        void onAdDismiss();

        void onAdShow();

        void onAdClicked();
    }
}
