/*
 * Feeds a list of SignDayInfo entries to a RecyclerView through the multi-type adapter base. It
 * uses a single view type, so every row is drawn by one ActivitySignListItemProvider built from
 * the stored context.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.SignDayInfo;
import com.im.zhsy.provider.ActivitySignListItemProvider;

import java.util.List;

public class ActivitySignListAdapter extends MultipleItemRvAdapter<SignDayInfo, BaseViewHolder> {
    Context context;


    public ActivitySignListAdapter(List<SignDayInfo> data,Context context) {
        super(data);
        this.context=context;
        // finishInitialize is called last, after context is set, because the provider registration
        // it leads to reads that field.
        finishInitialize();
    }

    @Override
    protected int getViewType(SignDayInfo data) {
        // Every item maps to type 0, which matches the one provider registered below.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ActivitySignListItemProvider(context));
    }


}
