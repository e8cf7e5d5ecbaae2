/*
 * Shows circle posts as small video rows in a RecyclerView through one provider,
 * CircleVedioSmallItemProvider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.provider.CircleVedioSmallItemProvider;

import java.util.List;

public class NewCircleVedioAdapter extends MultipleItemRvAdapter<CircleInfo, BaseViewHolder> {

    Context context;

    public NewCircleVedioAdapter(List<CircleInfo> data, Context context) {
        super(data);
        this.context = context;
        // Called after context is set, so the provider receives it.
        finishInitialize();
    }

    @Override
    protected int getViewType(CircleInfo t) {
        // Every post maps to the single view type.
        return 0;
    }

    @Override
    public void registerItemProvider() {

        mProviderDelegate.registerProvider(new CircleVedioSmallItemProvider(context));
    }


}
