/*
 * Shows ActivityMoneyWithDrawalInfo rows in a RecyclerView through a single
 * ActivityMoneyWithDrawalItemProvider. Every item reports view type 0, so all rows use that
 * provider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.ActivityMoneyWithDrawalInfo;
import com.im.zhsy.provider.ActivityMoneyWithDrawalItemProvider;

import java.util.List;

public class ActivityMoneyWithDrawalListAdapter extends MultipleItemRvAdapter<ActivityMoneyWithDrawalInfo,BaseViewHolder> {
    Context context;

    public ActivityMoneyWithDrawalListAdapter(List<ActivityMoneyWithDrawalInfo> data, Context context) {
        super(data);
        this.context=context;
        // Runs after context is set because it registers the provider, which is built with
        // context.
        finishInitialize();
    }

    @Override
    protected int getViewType(ActivityMoneyWithDrawalInfo data) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ActivityMoneyWithDrawalItemProvider(context));
    }
}
