package com.bririvan.woodcalculator.http;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonBuilder {
    /**
     * HashMap: adding the same key twice keeps only the last value, and key order in the JSON is
     * not fixed.
     */
    Map<String, Object> parms;

    public JsonBuilder() {
        this.parms = new HashMap<>();
    }


    /**
     * 添加字符串参数
     *
     * @param key   key
     * @param value value
     * @return JsonBuilder
     */
    public JsonBuilder addParams(String key, String value) {
        this.parms.put(key, value);
        return this;
    }

    /**
     * 添加double参数
     *
     * @param key   key
     * @param value value
     * @return JsonBuilder
     */
    public JsonBuilder addParams(String key, double value) {
        this.parms.put(key, value);
        return this;
    }

    /**
     * 添加long参数
     *
     * @param key   key
     * @param value value
     * @return JsonBuilder
     */
    public JsonBuilder addParams(String key, long value) {
        this.parms.put(key, value);
        return this;
    }

    /**
     * 添加float参数
     *
     * @param key   key
     * @param value value
     * @return JsonBuilder
     */
    public JsonBuilder addParams(String key, float value) {
        this.parms.put(key, value);
        return this;
    }

    /**
     * 添加int参数
     *
     * @param key   key
     * @param value value
     * @return JsonBuilder
     */
    public JsonBuilder addParams(String key, int value) {
        this.parms.put(key, value);
        return this;
    }

    /**
     * 添加boolean参数
     *
     * @param key   key
     * @param value value
     * @return JsonBuilder
     */
    public JsonBuilder addParams(String key, boolean value) {
        this.parms.put(key, value);
        return this;
    }

    /**
     * 添加某个封装好的对象
     *
     * @param key   key
     * @param value value
     * @return JsonBuilder
     */
    public JsonBuilder addParams(String key, Object value) {
        // Overloads are chosen by the argument's static type; every one stores the value as given,
        // so the choice changes nothing in the map.
        this.parms.put(key, value);
        return this;
    }

    /**
     * 添加对象数组
     *
     * @param key   key
     * @param value value
     * @return JsonBuilder
     */
    public <T> JsonBuilder addParams(String key, List<T> value) {
        this.parms.put(key, value);
        return this;
    }


    /**
     * 构建JsonString
     *
     * @return JsonString
     */
    public String build() {
        //获取封装的公共参数
        OkHttpUtils.CommParmCallBack commParmCallBack = OkHttpUtils.getCommParmCallBack();
        // Without a registered callback, only the caller's own parameters are sent.
        if (commParmCallBack != null) {
            // Merged after the caller's values, so a common parameter with the same key overwrites
            // them. The common parameters also stay in this builder, so a second build() merges
            // them again.
            Map<String, Object> commParms = commParmCallBack.commParms();
            //公共参数和私有参数拼接
            parms.putAll(commParms);
        }

        //请求参数
        String postStr = JsonUtil.toJson(parms);

        return postStr;
    }
}
