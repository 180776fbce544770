/*
 * Turns the reply's data into a List of T, using the element type that BaseCallBack.dataType reads
 * from the subclass. The single-argument constructor shows the loading dialog and error toasts by
 * default.
 */
package com.bririvan.woodcalculator.http.callback;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The reply's data as a list of T.
 */
public abstract class ListCallBack<T> extends BaseCallBack<List<T>> {
    public ListCallBack(Context context) {
        this(context, true, true);
    }

    public ListCallBack(Context context, boolean showLoading, boolean showErrorMsg) {
        super(context, showLoading, showErrorMsg);
    }

    @Override
    protected List<T> convert(JsonElement data, Type type) {
        // A missing or JSON-null data field gives an empty list, so onResponse never receives a
        // null list.
        if (data == null || data.isJsonNull()) {
            return new ArrayList<>();
        }
        // Builds List<type> at runtime, because T's erased type alone would leave Gson without the
        // element class.
        return new Gson().fromJson(data, TypeToken.getParameterized(List.class, type).getType());
    }
}
