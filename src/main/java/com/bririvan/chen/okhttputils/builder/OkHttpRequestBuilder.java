/*
 * Holds the shared fluent state for the request builders: a url, an ordered parameter map and a
 * request id. Each setter returns the concrete subtype so calls chain, and subclasses turn that
 * state into a RequestCall in build().
 */
package com.bririvan.chen.okhttputils.builder;

import com.bririvan.chen.okhttputils.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    /**
     * LinkedHashMap keeps parameters in the order added. A repeated key overwrites the earlier
     * value but keeps its original position.
     */
    protected Map<String, String> params = new LinkedHashMap<>();
    /**
     * Passed to the RequestCall and from there to every callback method as id.
     */
    protected int id;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addParams(String key, String val) {
        params.put(key, val);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        this.params.putAll(params);
        return (T) this;
    }

    public abstract RequestCall build();
}
