/*
 * A RecyclerView adapter with one layout for every item. onCreateViewHolder inflates layoutId, and
 * onBindViewHolder passes the item, its position and its view type to the subclass's convert and
 * then sets a row click listener. datas must not be null, because getItemCount reads its size
 * directly.
 */
package com.bririvan.woodcalculator.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommAdapter<T> extends RecyclerView.Adapter<CommViewHolder> {
    private final Context context;
    private final List<T> datas;
    private final int layoutId;
    private OnItemClickListener onItemClickListener;

    public CommAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommViewHolder holder, T data, int position, int itemType);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public CommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final CommViewHolder holder, int position) {
        convert(holder, datas.get(position), position, getItemViewType(position));
        // A new row listener is set on every bind. It reads getAdapterPosition and the item
        // listener at click time, not at bind time. So clicks report the row's current index after
        // inserts or removals, and the item listener can be set after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
