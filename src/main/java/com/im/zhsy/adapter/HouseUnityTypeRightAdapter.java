/*
 * Lists HouseInfo.HouseUnit entries with the small row view HouseUnitSmallTypeItem, inflated from
 * fragment_house_unittype_small_item. Each bind gives the unit at that position and the stored
 * context to the item. A tap sends the unit's id and hid, under the keys "id" and "hid", to
 * HouseUnitDetailFragment through SharedFragmentActivity.startFragmentActivity. Unlike a plain
 * reference swap, addAll here also redraws the rows.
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
import com.im.zhsy.item.HouseUnitSmallTypeItem;
import com.im.zhsy.model.HouseInfo;

import java.util.List;

/**
 * 房屋列表适配器
 */
public class HouseUnityTypeRightAdapter extends RecyclerView.Adapter<HouseUnityTypeRightAdapter.ViewHolder> {
    /**
     * Shared with whatever list the caller passed in; getItemCount reads its size, so it must not
     * be null.
     */
    public List<HouseInfo.HouseUnit> datas = null;

    private Context context;

    public HouseUnityTypeRightAdapter(List<HouseInfo.HouseUnit> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Stores the caller's list as is; the notifyDataSetChanged that follows rebinds every visible
     * row, so no separate refresh is needed.
     */
    public void addAll(List<HouseInfo.HouseUnit> datas) {
        this.datas = datas;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        HouseUnityTypeRightAdapter.ViewHolder myHolder = holder;

        // The item view fills itself from the unit and context.
        myHolder.item.onReceiveData(datas.get(position), context);

        myHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Bundle is the only input the detail fragment receives from this list: the
                // "id" and "hid" of the tapped unit.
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
    public HouseUnityTypeRightAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the stored context, whose theme then applies to the row.
        View root = LayoutInflater.from(context).
                inflate(R.layout.fragment_house_unittype_small_item, parent, false);
        HouseUnityTypeRightAdapter.ViewHolder holder = new HouseUnityTypeRightAdapter.ViewHolder(root);

        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        HouseUnitSmallTypeItem item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The view with id root must be a HouseUnitSmallTypeItem, or this assignment throws
            // ClassCastException.
            item = itemView.findViewById(R.id.root);
        }
    }
}
