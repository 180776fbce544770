// Stand-in for Umeng's common SDK: the served one (com.umeng.umsdk:common) fails the JVM's bytecode
// verifier under Robolectric. Analytics is not rebuilt: init only records that it ran.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean inited;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        inited = true;
        Log.d("UMConfigure", "init channel=" + channel);
    }

    public static boolean isInit() {
        return inited;
    }
}
