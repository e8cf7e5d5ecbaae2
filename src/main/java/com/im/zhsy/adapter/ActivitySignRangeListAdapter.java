/*
 * Shows a list of ActivityLogInfo records through one row provider,
 * ActivitySignRangeListItemProvider, built with the Context passed to the constructor.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.ActivityLogInfo;
import com.im.zhsy.provider.ActivitySignRangeListItemProvider;

import java.util.List;

public class ActivitySignRangeListAdapter extends MultipleItemRvAdapter<ActivityLogInfo, BaseViewHolder> {
   Context context;
    public ActivitySignRangeListAdapter(List<ActivityLogInfo> data, Context c) {
        super(data);
        context=c;
        // Comes after context is stored because registerItemProvider, which reads context, runs
        // from inside this call.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ActivitySignRangeListItemProvider(context));
    }

    @Override
    protected int getViewType(ActivityLogInfo activityLogInfo) {
        // Every record gets view type 0, so the list has one row layout.
        return 0;
    }
}
