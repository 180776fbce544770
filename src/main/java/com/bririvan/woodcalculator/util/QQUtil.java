/*
 * Holds the QQ app id and shares a ShareMsg to QQ as a link with title, summary and image through
 * the QQ SDK.
 */
package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bririvan.woodcalculator.bean.ShareMsg;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQUtil {
    private static final String QQ_APP_ID = "qq_app_id";

    public static String getQQAppId() {
        return QQ_APP_ID;
    }

    public static void share2QQ(Context context, Tencent tencent, ShareMsg shareMsg, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("title", shareMsg.share_title);
        params.putString("summary", shareMsg.share_desc);
        params.putString("targetUrl", shareMsg.share_url);
        params.putString("imageUrl", shareMsg.share_image_url);
        // context must be an Activity because it is cast for shareToQQ; listener receives the
        // share result.
        tencent.shareToQQ((Activity) context, params, listener);
    }
}
