package com.bririvan.woodcalculator.callback;

/** Which way the user took a saved receipt image. */
public interface SaveScreenImageCallBack {
    void onSaveClick();

    void onToQQClick();

    void onToWeiXinClick();
}
