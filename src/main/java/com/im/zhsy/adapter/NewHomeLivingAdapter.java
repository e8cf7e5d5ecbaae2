/*
 * Shows LiveInfo entries in one layout. Every item maps to view type 0, and the
 * HomeLiveItemProvider created with the stored context renders each row.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.LiveInfo;
import com.im.zhsy.provider.HomeLiveItemProvider;

import java.util.List;

public class NewHomeLivingAdapter extends MultipleItemRvAdapter<LiveInfo, BaseViewHolder> {


    Context context;


    public NewHomeLivingAdapter(List<LiveInfo> data, Context context) {
        super(data);
        this.context = context;
        // context must be assigned before this call, because registration reads it.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HomeLiveItemProvider(context));
    }

    @Override
    protected int getViewType(LiveInfo item) {
        return 0;
    }

}
