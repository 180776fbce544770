// Stand-in for the Pangle (TT) ad SDK, which no registry serves: init succeeds, every ad load fails with NO_AD.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
