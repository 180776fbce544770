/*
 * Builds a GET RequestCall by appending each collected parameter to the URL's query string, in
 * insertion order, after any query already in the URL.
 */
package com.bririvan.chen.okhttputils.builder;

import com.bririvan.chen.okhttputils.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET with the parameters in the query string. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        // A malformed url makes HttpUrl.get throw here, at build time, before any request exists.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new RequestCall(new Request.Builder().url(urlBuilder.build()).get().build(), id);
    }
}
