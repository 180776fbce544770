/*
 * Gives Huawei ad helpers short and long toasts shown through the application context App.app, so
 * no activity is needed.
 */
package com.bririvan.woodcalculator.ad.common;

import android.widget.Toast;

import com.bririvan.woodcalculator.App;

public class BaseHWAd {

    protected void toastShort(String msg){
        Toast.makeText(App.app,msg,Toast.LENGTH_SHORT).show();
    }

    protected void toastLong(String msg){
        Toast.makeText(App.app,msg,Toast.LENGTH_LONG).show();
    }
}
