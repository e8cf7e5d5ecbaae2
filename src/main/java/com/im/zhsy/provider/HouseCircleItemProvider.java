/*
 * Binds a housing update row, showing its publish date and notes as plain text under one layout
 * with view type 0.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.HouseInfo;

public class HouseCircleItemProvider extends BaseItemProvider<HouseInfo.HouseDongtai, BaseViewHolder> {
    Context context;

    public HouseCircleItemProvider(Context context) {
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, HouseInfo.HouseDongtai data, int position) {
        helper.setText(R.id.tv_time, data.getPub_date());
        helper.setText(R.id.tv_content, data.getNotes());
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_house_circle_item_item;
    }
}
