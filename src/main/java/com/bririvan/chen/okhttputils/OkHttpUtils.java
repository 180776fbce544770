/*
 * Holds one process-wide OkHttpClient and runs RequestCalls asynchronously, handing every outcome
 * back to the main thread. Callers get a GetBuilder or PostFormBuilder from get() or post() and
 * build a RequestCall. That RequestCall's execute(callback) routes here. onBefore runs on the
 * calling thread, and the Callback parses the response on OkHttp's worker thread. Then onResponse
 * or onError, followed by onAfter, is posted through a main-looper Handler. initClient replaces
 * the shared instance, so it should run before requests are built; otherwise getInstance lazily
 * creates one with a default client.
 */
package com.bririvan.chen.okhttputils;

import android.os.Handler;
import android.os.Looper;

import com.bririvan.chen.okhttputils.builder.GetBuilder;
import com.bririvan.chen.okhttputils.builder.PostFormBuilder;
import com.bririvan.chen.okhttputils.callback.Callback;
import com.bririvan.chen.okhttputils.request.RequestCall;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The app's HTTP helper over OkHttp: request builders, and callbacks delivered on the main thread.
 */
public class OkHttpUtils {
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile OkHttpUtils instance;
    private static CommParmCallBack commParmCallBack;

    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        // A null client falls back to a client with OkHttp's default settings.
        okHttpClient = client == null ? new OkHttpClient() : client;
    }

    /**
     * Replaces any existing instance unconditionally. A RequestCall that already created its Call
     * keeps the old client, while later getCall() calls use the new one.
     */
    public static OkHttpUtils initClient(OkHttpClient client) {
        synchronized (OkHttpUtils.class) {
            instance = new OkHttpUtils(client);
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(null);
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** Parameters every JSON body carries; none unless set. */
    public static CommParmCallBack getCommParmCallBack() {
        return commParmCallBack;
    }

    public void execute(final RequestCall requestCall, Callback callback) {
        // A null callback becomes the no-op default, so the result paths below never dereference
        // null.
        final Callback cb = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        final int id = requestCall.getId();
        cb.onBefore(requestCall.getRequest(), id);
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, cb, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call cancelled after its response arrived is reported as an error and is
                    // not parsed.
                    if (call.isCanceled()) {
                        sendFailResultCallback(call, new IOException("Canceled!"), cb, id);
                        return;
                    }
                    // Any code outside 2xx, such as 404, becomes an IOException that carries the
                    // code, and the body is not parsed.
                    if (!response.isSuccessful()) {
                        sendFailResultCallback(call, new IOException("request failed , reponse's code is : " + response.code()), cb, id);
                        return;
                    }
                    // Parsing runs on OkHttp's worker thread. An exception thrown by the parser
                    // lands in the catch below and reaches onError.
                    Object o = cb.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(o, cb, id);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, cb, id);
                } finally {
                    // The body is closed here whatever the outcome, so a parser must finish
                    // reading it before it returns.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    /**
     * FileCallBack also uses this. The Handler runs posted runnables in posting order, so progress
     * and results arrive in the order they were sent.
     */
    public void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Both result paths post the outcome and then onAfter in one Runnable, so onAfter always
     * follows onError or onResponse on the main thread.
     */
    private void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessResultCallback(final Object object, final Callback callback, final int id) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object, id);
                callback.onAfter(id);
            }
        });
    }

    public interface CommParmCallBack {
        Map<String, Object> commParms();
    }
}
