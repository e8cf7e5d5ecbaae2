/*
 * Shows ActivityLogInfo rows in a RecyclerView through a single ActivityRedListItemProvider. Every
 * item reports view type 0, so all rows use that provider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.ActivityLogInfo;
import com.im.zhsy.provider.ActivityRedListItemProvider;

import java.util.List;

public class ActivityRedListAdapter extends MultipleItemRvAdapter<ActivityLogInfo,BaseViewHolder> {
    Context context;

    public ActivityRedListAdapter(List<ActivityLogInfo> data, Context context) {
        super(data);
        this.context=context;
        // Runs after context is set because it registers the provider, which is built with
        // context.
        finishInitialize();
    }

    @Override
    protected int getViewType(ActivityLogInfo data) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ActivityRedListItemProvider(context));
    }
}
