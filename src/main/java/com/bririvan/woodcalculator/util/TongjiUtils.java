/*
 * Reports a visit to the backend under a device id, creating and storing a random id on first use.
 */
package com.bririvan.woodcalculator.util;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.http.API;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;

/** Counts this device's visit on the backend. */
public class TongjiUtils {
    private static final String DEVICE_ID_KEY = "tongji_device_id";

    public static void addVisitor() {
        String id = SpTools.getString(DEVICE_ID_KEY, "");
        // The id is made only when none is stored, so the same install reports the same id on
        // every later call.
        if (id.isEmpty()) {
            id = UUIDUtil.getUUIDStr();
            SpTools.setString(DEVICE_ID_KEY, id);
        }
        // Both the response and any error are ignored, so a failed report has no effect on the
        // caller.
        OkHttpUtils.post().url(API.add_visitor).addParams("device_id", id).build().execute(new ObjCallBack(App.app, false, false) {
            @Override
            public void onResponse(Object data, int code, String message) {
            }

            @Override
            public void onError(HttpError e) {
            }
        });
    }
}
