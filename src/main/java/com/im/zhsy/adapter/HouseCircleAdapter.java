/*
 * Adapts HouseInfo.HouseDongtai entries through the multiple-item adapter base class, which hands
 * each row to a registered provider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.HouseInfo;
import com.im.zhsy.provider.HouseCircleItemProvider;

import java.util.List;

/**
 * 功能  动态item adapter
 */
public class HouseCircleAdapter extends MultipleItemRvAdapter<HouseInfo.HouseDongtai, BaseViewHolder> {
    Context context;

    public HouseCircleAdapter(List<HouseInfo.HouseDongtai> data, Context context) {
        super(data);
        this.context = context;
        // registerItemProvider reads context, so context is assigned before finishInitialize is
        // called.
        finishInitialize();
    }


    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HouseCircleItemProvider(context));
    }

    @Override
    protected int getViewType(HouseInfo.HouseDongtai houseNews) {

        // Every entry gets type 0, so all rows share one view type.
        return 0;
    }
}
