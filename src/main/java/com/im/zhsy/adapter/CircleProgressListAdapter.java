/*
 * Shows CircleProgressInfo entries in a multi-type list with one provider,
 * CircleProgressItemProvider, built from the context; every entry uses view type 0.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.CircleProgressInfo;
import com.im.zhsy.provider.CircleProgressItemProvider;

import java.util.List;

public class CircleProgressListAdapter extends MultipleItemRvAdapter<CircleProgressInfo, BaseViewHolder> {
    Context context;

    public CircleProgressListAdapter(List<CircleProgressInfo> data, Context context) {
        super(data);
        this.context = context;
        // Called last so the context is set before the provider is registered.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CircleProgressItemProvider(context));
    }


    @Override
    protected int getViewType(CircleProgressInfo data) {
        return 0;
    }
}
