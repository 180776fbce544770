/*
 * Subclasses supply convert. getView takes the ListViewHolder stored in a recycled row's tag, or
 * inflates layoutId into a new holder, and then binds the item at that position. A null list
 * counts as empty in getCount.
 */
package com.bririvan.woodcalculator.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView adapter over a list the caller keeps; rows are inflated from one layout and filled by
 * convert.
 */
public abstract class ListCommAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> datas;
    private final int layoutId;

    public ListCommAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    public abstract void convert(ListViewHolder holder, T t);

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        // There is no null check here because ListView only asks for positions below getCount,
        // which is zero for a null list.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder = convertView == null
                ? new ListViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
                : (ListViewHolder) convertView.getTag();
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
