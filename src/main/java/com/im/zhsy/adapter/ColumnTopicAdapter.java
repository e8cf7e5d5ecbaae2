/*
 * Lists TopicInfo entries through MultipleItemRvAdapter, with every row drawn by one
 * ColumnTopicProvider built with the adapter's Context.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.provider.ColumnTopicProvider;

import java.util.List;

public class ColumnTopicAdapter extends MultipleItemRvAdapter<TopicInfo, BaseViewHolder> {
    Context context;

    public ColumnTopicAdapter(List<TopicInfo> data, Context context) {
        super(data);
        this.context = context;
        // Runs after context is set, since the provider registered during initialization is built
        // with it.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ColumnTopicProvider(context));

    }

    @Override
    protected int getViewType(TopicInfo comInfo) {
        // A constant type of 0 gives all entries a single view type.
        return 0;
    }
}
