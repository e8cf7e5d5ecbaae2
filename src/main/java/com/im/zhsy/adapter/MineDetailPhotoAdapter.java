/*
 * Feeds a RecyclerView of LiveInfo entries. Each row is a MineDetailPhotoItem that draws itself
 * from its entry. There is no click handling here.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.MineDetailPhotoItem;
import com.im.zhsy.model.LiveInfo;

import java.util.List;

public class MineDetailPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<LiveInfo> datas = null;
    private Context context;


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public MineDetailPhotoAdapter(List<LiveInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void addAll(List<LiveInfo> infos) {
        // Only the reference is replaced without notifying, so the caller must trigger the
        // refresh.
        this.datas = infos;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_mine_detail_photo_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderNomal, final int p) {
        ViewHolder holder = (ViewHolder) holderNomal;
        // datas must be non-null, since getItemCount and this line both read it.
        holder.item.onReceiveData(datas.get(p), context);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        MineDetailPhotoItem item;


        public ViewHolder(View view) {
            super(view);
            // The root view of the row layout must be a MineDetailPhotoItem.
            item = (MineDetailPhotoItem) view.findViewById(R.id.root);

        }
    }
}
