/*
 * Converts between objects and JSON with one shared Gson instance, which Gson allows to be used
 * from several threads.
 */
package com.bririvan.woodcalculator.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T toObj(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> toList(String json, Class<T> cls) {
        // The parameterized List type makes Gson build items of cls instead of generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
