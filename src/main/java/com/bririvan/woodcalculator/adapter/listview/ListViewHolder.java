/*
 * Attaches itself to a row view through the tag and caches child views by id, so a found child
 * costs only one findViewById per row.
 */
package com.bririvan.woodcalculator.adapter.listview;

import android.util.SparseArray;
import android.view.View;

public class ListViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ListViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked: the caller's type must match the view with that id, or a
        // ClassCastException is thrown where the result is used.
        return (V) view;
    }
}
