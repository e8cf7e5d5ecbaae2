/*
 * Shows HouseActivityInfo entries in a multi-type list with one provider,
 * HouseActivityItemProvider, built from the context; every entry is view type 0.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.HouseActivityInfo;
import com.im.zhsy.provider.HouseActivityItemProvider;

import java.util.List;

public class CircleHouseActivityAdapter extends MultipleItemRvAdapter<HouseActivityInfo, BaseViewHolder> {
    Context context;

    public CircleHouseActivityAdapter(List<HouseActivityInfo> data, Context context) {
        super(data);
        this.context = context;
        // Called after the context is stored, since registering the provider reads it.
        finishInitialize();
    }


    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HouseActivityItemProvider(context));

    }


    @Override
    protected int getViewType(HouseActivityInfo data) {
        return 0;
    }


}
