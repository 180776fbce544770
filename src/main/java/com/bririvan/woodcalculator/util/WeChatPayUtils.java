/*
 * Creates a VIP order on the backend for the plan, then copies the returned signing fields into a
 * PayReq and sends it to WeChat. The CallBack hears either that the request was handed to WeChat
 * or an error message from the backend or from WeChat being missing.
 */
package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.widget.Toast;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.http.API;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * Pays for a VIP plan: the backend creates the order, then WeChat is asked to pay it.
 */
public class WeChatPayUtils {

    public static void pay(final Activity activity, String planId, final CallBack callBack) {
        OkHttpUtils.post().url(API.add_vip_pay_order2).addParams("plan_id", planId).build()
                .execute(new ObjCallBack<Map<String, String>>(activity) {
                    @Override
                    public void onResponse(Map<String, String> order, int code, String message) {
                        IWXAPI api = WXUtil.getApi(activity);
                        // The install check runs once the order request has returned; when WeChat
                        // is missing, both a toast and onError report it.
                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                            callBack.onError("您还未安装微信客户端");
                            return;
                        }
                        PayReq req = new PayReq();
                        // Each PayReq field is read from the order map under the key WeChat uses
                        // for it; a missing key leaves that field null.
                        req.appId = order.get("appid");
                        req.partnerId = order.get("partnerid");
                        req.prepayId = order.get("prepayid");
                        req.packageValue = order.get("package");
                        req.nonceStr = order.get("noncestr");
                        req.timeStamp = order.get("timestamp");
                        req.sign = order.get("sign");
                        api.sendReq(req);
                        // Reports only that the request was sent: sendReq's return value is
                        // ignored and the payment's outcome is not known here.
                        callBack.onWXSendSuccess();
                    }

                    @Override
                    public void onError(HttpError e) {
                        // The backend's error message is passed on unchanged.
                        callBack.onError(e.getMsg());
                    }
                });
    }

    public interface CallBack {
        void onWXSendSuccess();

        void onError(String msg);
    }
}
