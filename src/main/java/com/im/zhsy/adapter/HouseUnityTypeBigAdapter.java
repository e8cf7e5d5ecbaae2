/*
 * Lists HouseInfo.HouseUnit entries with the large row view HouseUnitBigTypeItem, inflated from
 * fragment_house_unittype_big_item. Binding passes each unit and the stored context to its item. A
 * tap opens HouseUnitDetailFragment through SharedFragmentActivity, with a Bundle whose "id" and
 * "hid" strings come from the tapped unit. The nested ViewHolder is the adapter's holder type, so
 * binding needs no cast.
 */
package com.im.zhsy.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.fragment.HouseUnitDetailFragment;
import com.im.zhsy.item.HouseUnitBigTypeItem;
import com.im.zhsy.model.HouseInfo;

import java.util.List;

/**
 * 房屋列表适配器
 */
public class HouseUnityTypeBigAdapter extends RecyclerView.Adapter<HouseUnityTypeBigAdapter.ViewHolder> {
    /**
     * Read by getItemCount and each bind; a null list makes getItemCount throw.
     */
    public List<HouseInfo.HouseUnit> datas = null;

    private Context context;

    public HouseUnityTypeBigAdapter(List<HouseInfo.HouseUnit> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Replaces the list reference only and notifies nothing; the caller must refresh the adapter
     * for the new units to be drawn.
     */
    public void addAll(List<HouseInfo.HouseUnit> datas) {
        this.datas = datas;
    }

    @Override
    public void onBindViewHolder(@NonNull HouseUnityTypeBigAdapter.ViewHolder holder, final int position) {
        HouseUnityTypeBigAdapter.ViewHolder myHolder = holder;

        // The item view fills itself from the unit; this adapter sets nothing on it apart from the
        // click listener below.
        myHolder.item.onReceiveData(datas.get(position), context);

        myHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "id" and "hid" are the keys the detail fragment is started with; both values are
                // taken from the unit at this row's bound position.
                Bundle bundle = new Bundle();
                bundle.putString("id", datas.get(position).getId());
                bundle.putString("hid", datas.get(position).getHid());
                SharedFragmentActivity.startFragmentActivity(context,HouseUnitDetailFragment.class,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public HouseUnityTypeBigAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the stored context for inflation, so row theming follows that context, not the
        // parent view.
        View root = LayoutInflater.from(context).
                inflate(R.layout.fragment_house_unittype_big_item, parent, false);
        HouseUnityTypeBigAdapter.ViewHolder holder = new HouseUnityTypeBigAdapter.ViewHolder(root);

        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        HouseUnitBigTypeItem item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Finds the view with id root; it must be a HouseUnitBigTypeItem, or the assignment
            // throws ClassCastException.
            item = itemView.findViewById(R.id.root);
        }
    }
}
