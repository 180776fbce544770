/*
 * Static helpers over SpTools storage. addClickCount raises a stored counter by one on each call.
 * Starting from 0, the fifth call makes enableShowWatchVideoForVip true, and it stays true because
 * nothing here lowers the count. A separate stored flag records that the tap message dialog was
 * shown. showRewardVideoAd only starts WatchVideoForVipActivity.
 */
package com.bririvan.woodcalculator.ad.utils;

import android.app.Activity;
import android.content.Intent;

import com.bririvan.woodcalculator.activitys.WatchVideoForVipActivity;
import com.bririvan.woodcalculator.util.SpTools;

/**
 * The reward video for VIP, and the hidden switch in Settings that shows it after enough taps.
 */
public class HuaweiAdUtils {
    private static final int CLICK_COUNT_THRESHOLD = 5;
    private static final String CLICK_COUNT_KEY = "huawei_reward_click_count";
    private static final String SHOWED_CLICK_MSG_KEY = "huawei_reward_showed_click_msg";

    public static void showRewardVideoAd(Activity activity) {
        activity.startActivity(new Intent(activity, WatchVideoForVipActivity.class));
    }

    public static void addClickCount() {
        SpTools.setInt(CLICK_COUNT_KEY, SpTools.getInt(CLICK_COUNT_KEY, 0) + 1);
    }

    public static boolean enableShowWatchVideoForVip() {
        return SpTools.getInt(CLICK_COUNT_KEY, 0) >= CLICK_COUNT_THRESHOLD;
    }

    public static boolean isShowedClickMsgDialog() {
        return SpTools.getBoolean(SHOWED_CLICK_MSG_KEY, false);
    }

    public static void setShowedClickMsgDialog() {
        SpTools.setBoolean(SHOWED_CLICK_MSG_KEY, true);
    }
}
