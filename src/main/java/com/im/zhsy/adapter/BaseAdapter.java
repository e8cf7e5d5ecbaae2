/*
 * Generic RecyclerView adapter base that holds the Context and the data list. It declares initView
 * so subclasses build item views that are both a View and a DataReceiver of the item type.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T, V extends View & DataReceiver<T>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context mContext;
    private List<T> mDatas;

    public BaseAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.setDatas(datas);
    }

    /**
     * A null list is ignored and the previous one is kept. A non-null list replaces it by
     * reference and redraws every row.
     */
    public void setDatas(List<T> datas) {
        if (null != datas) {
            this.mDatas = datas;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Subclasses supply the item view for a given position.
     */
    protected abstract V initView(Context context, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

}
