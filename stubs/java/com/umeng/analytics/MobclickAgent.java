// Stand-in for Umeng analytics (see UMConfigure): events are only logged once the SDK was started.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        if (UMConfigure.isInit()) {
            Log.d("MobclickAgent", "event " + eventId);
        }
    }
}
