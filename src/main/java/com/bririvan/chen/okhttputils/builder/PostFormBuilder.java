/*
 * Builds a POST RequestCall whose body is a URL-encoded form of the collected parameters, in
 * insertion order.
 */
package com.bririvan.chen.okhttputils.builder;

import com.bririvan.chen.okhttputils.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** POST with the parameters as a form body. */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    public RequestCall build() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is sent as an empty field rather than being left out.
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return new RequestCall(new Request.Builder().url(url).post(body.build()).build(), id);
    }
}
