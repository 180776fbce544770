/*
 * Creates a registered WeChat SDK handle and uses it for login, web page sharing and opening a
 * mini program. Each action gets a fresh handle through installedApi. installedApi shows a toast
 * and returns null when WeChat is missing, and in that case nothing is sent. These methods return
 * nothing and ignore what sendReq returns.
 */
package com.bririvan.woodcalculator.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login, sharing and the mini program, through the WeChat SDK.
 */
public class WXUtil {
    public static final String WX_APP_ID = "wx_app_id";
    private static final String ABOUT_US_MINI_PROGRAM = "gh_about_us";

    public static IWXAPI getApi(Context context) {
        // Built from the application context so the handle holds no reference to the caller; true
        // makes the SDK check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
        // Registers the app id with WeChat before any request is sent.
        api.registerApp(WX_APP_ID);
        return api;
    }

    private static IWXAPI installedApi(Context context) {
        IWXAPI api = getApi(context);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return null;
        }
        return api;
    }

    public static void wxLogin(Context context) {
        IWXAPI api = installedApi(context);
        if (api != null) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for the user's profile, not only an id; state is returned
            // unchanged in the login response.
            req.scope = "snsapi_userinfo";
            req.state = "wood_calculator";
            api.sendReq(req);
        }
    }

    /**
     * @param scene SendMessageToWX.Req.WXSceneSession to a friend, WXSceneTimeline to the moments
     */
    public static void share2WX(Context context, String title, String desc, String url, Bitmap thumb, int scene) {
        IWXAPI api = installedApi(context);
        if (api != null) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = desc;
            // The thumbnail is optional; without it the message has no image.
            if (thumb != null) {
                msg.setThumbImage(thumb);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The time stamp makes each transaction string distinct, so a response can be matched
            // to its request.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        }
    }

    public static void openAboutUsMiniProgram(Context context) {
        IWXAPI api = installedApi(context);
        if (api != null) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = ABOUT_US_MINI_PROGRAM;
            // Opens the released version of the mini program rather than a development or trial
            // build.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        }
    }
}
