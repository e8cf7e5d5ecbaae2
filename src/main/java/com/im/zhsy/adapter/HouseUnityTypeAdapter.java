/*
 * Lists HouseInfo.HouseUnit entries as HouseUnitTypeItem rows inflated from
 * fragment_house_unittype_item. Each bind gives the unit at that position and the stored context
 * to the item. A tap packs the unit's id and hid into a Bundle under the keys "id" and "hid". It
 * then opens HouseUnitDetailFragment through SharedFragmentActivity.startFragmentActivity.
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
import com.im.zhsy.item.HouseUnitTypeItem;
import com.im.zhsy.model.HouseInfo;

import java.util.List;

/**
 * 房屋列表适配器
 */
public class HouseUnityTypeAdapter extends RecyclerView.Adapter<HouseUnityTypeAdapter.ViewHolder> {
    /**
     * Must be non-null before the adapter is attached, because getItemCount calls size on it.
     */
    public List<HouseInfo.HouseUnit> datas = null;

    private Context context;

    public HouseUnityTypeAdapter(List<HouseInfo.HouseUnit> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Swaps the list reference without any notify call; the caller must refresh the adapter
     * afterwards.
     */
    public void addAll(List<HouseInfo.HouseUnit> datas) {
        this.datas = datas;
    }

    @Override
    public void onBindViewHolder(@NonNull HouseUnityTypeAdapter.ViewHolder holder, final int position) {

        HouseUnityTypeAdapter.ViewHolder myHolder = holder;

        myHolder.item.onReceiveData(datas.get(position), context);

        myHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets both keys; their values are read from the list when the
                // tap happens, at the position bound to this row.
                Bundle bundle = new Bundle();
                bundle.putString("id", datas.get(position).getId());
                bundle.putString("hid", datas.get(position).getHid());
                SharedFragmentActivity.startFragmentActivity(context, HouseUnitDetailFragment.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public HouseUnityTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context instead of the parent's, so that context's theme styles
        // the row.
        View root = LayoutInflater.from(context).
                inflate(R.layout.fragment_house_unittype_item, parent, false);
        HouseUnityTypeAdapter.ViewHolder holder = new HouseUnityTypeAdapter.ViewHolder(root);

        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        HouseUnitTypeItem item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The layout's view with id root has to be a HouseUnitTypeItem, or this assignment
            // throws ClassCastException.
            item = itemView.findViewById(R.id.root);
        }
    }
}
