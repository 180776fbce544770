package com.bririvan.woodcalculator.qcloud;

import android.util.Log;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.util.aes.AES;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.IOException;

import okhttp3.Response;

public class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {
    public static final String TAG = "SessionProvider";

    /**
     * 获取临时密钥。
     *
     * @return 临时密钥信息对象
     */
    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        // Fetches a fresh set of temporary cloud credentials from the app backend. A network
        // failure is thrown as a client exception; any other failure ends in a null return.
        try {
            Response response = OkHttpUtils.get().url("https://app.backend.example/fc_app/common/get_qcloud_config").build().execute();
            // Only an HTTP 200 with a body is parsed; any other response is closed and falls
            // through to the null return at the end.
            if (response != null && response.code() == 200 && response.body() != null) {
                String responseData = response.body().string();
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = jsonParser.parse(responseData).getAsJsonObject();
                if (jsonObject != null) {
                    JsonObject data = jsonObject.getAsJsonObject("data");
                    int status = jsonObject.get("status").getAsInt();
                    // The payload is used only when "data" exists and "status" is 0. The three
                    // secret fields arrive encrypted and are decrypted with AES before use.
                    if (data != null && status == 0) {
                        //tmpSecretId 已解密
                        String tmpSecretId = AES.decrypt(data.get("tmpSecretId").getAsString());
                        //tmpSecretKey 已解密
                        String tmpSecretKey = AES.decrypt(data.get("tmpSecretKey").getAsString());
                        String sessionToken = AES.decrypt(data.get("sessionToken").getAsString());
                        long expiredTime = data.get("expiredTime").getAsLong();
                        // startTime and expiredTime are passed through unchanged as the
                        // credential's validity window.
                        long startTime = data.get("startTime").getAsLong();


                        Log.d(TAG, "获取临时密钥信息 expiredTime   == " + expiredTime);
                        Log.d(TAG, "获取临时密钥信息 startTime     == " + startTime);
                        //返回一个对象
                        return new SessionQCloudCredentials(tmpSecretId,
                                tmpSecretKey, sessionToken, startTime, expiredTime);
                    }
                }
            } else if (response != null) {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new QCloudClientException(e.getMessage());
        }
        return null;
    }

}
