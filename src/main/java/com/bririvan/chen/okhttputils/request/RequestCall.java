/*
 * Pairs a built OkHttp Request with an id and creates its Call lazily from the shared client. It
 * runs that Call either asynchronously through OkHttpUtils, with callbacks on the main thread, or
 * synchronously on the caller's thread.
 */
package com.bririvan.chen.okhttputils.request;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.chen.okhttputils.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public Request getRequest() {
        return request;
    }

    public int getId() {
        return id;
    }

    public Call getCall() {
        // The Call is created once, from whichever client getInstance holds at that moment, and
        // reused. Because OkHttp lets a Call run only once, executing the same RequestCall a
        // second time throws.
        if (call == null) {
            call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        }
        return call;
    }

    /** Asynchronous: the callback runs on the main thread. */
    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }

    /** Synchronous, on the caller's thread. */
    public Response execute() throws IOException {
        return getCall().execute();
    }
}
