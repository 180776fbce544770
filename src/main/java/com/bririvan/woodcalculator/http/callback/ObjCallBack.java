/*
 * Turns the reply's data into one T, using the type from BaseCallBack.dataType. Loading dialog and
 * error toasts are on by default.
 */
package com.bririvan.woodcalculator.http.callback;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * The reply's data as one object of type T.
 */
public abstract class ObjCallBack<T> extends BaseCallBack<T> {
    public ObjCallBack(Context context) {
        this(context, true, true);
    }

    public ObjCallBack(Context context, boolean showLoading, boolean showErrorMsg) {
        super(context, showLoading, showErrorMsg);
    }

    @Override
    protected T convert(JsonElement data, Type type) {
        // Missing or JSON-null data gives null, so onResponse must accept a null T.
        return data == null || data.isJsonNull() ? null : new Gson().<T>fromJson(data, type);
    }
}
