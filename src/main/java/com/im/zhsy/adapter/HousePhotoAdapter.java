/*
 * Shows HouseInfo.HouseImage entries as rows drawn by HousePhotoItem and reports each tap, by
 * position, to the OnItemClickListener given to the constructor. No method replaces the list, but
 * the public datas field can be reassigned from outside.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.item.HousePhotoItem;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.util.OnItemClickListener;

import java.util.List;

public class HousePhotoAdapter extends RecyclerView.Adapter<HousePhotoAdapter.ViewHolder>  {

    public List<HouseInfo.HouseImage> datas=null;
    private Context context;
    /**
     * Called on every row click with no null check, so the constructor must be given a listener.
     */
    private OnItemClickListener onItemClickListener;

    public HousePhotoAdapter(List<HouseInfo.HouseImage> datas, Context context, OnItemClickListener onItemClickListener) {
        this.datas = datas;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        holder.item.onReceiveData(datas.get(position),context);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time position, which is the index in datas of the image that was
                // shown.
                onItemClickListener.onItemClick(position);
            }
        });



    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context and with attachToRoot false, leaving attachment to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_house_photo_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        HousePhotoItem item;


        public ViewHolder(View itemView) {
            super(itemView);
            item = (HousePhotoItem) itemView.findViewById(R.id.root);

        }
    }
}
