package com.bririvan.woodcalculator.callback;

/** Gets the code WeChat hands back after its login screen. */
public interface WXLoginCallBack {
    void handleWXLoginIntent(String wxCode);
}
