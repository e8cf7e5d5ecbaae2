/*
 * Lists LocalCommunityInfo entries through the single CircleFollowItemProvider, which gets the
 * Context handed to the constructor.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.provider.CircleFollowItemProvider;

import java.util.List;

public class NewCircleFollowAdapter extends MultipleItemRvAdapter<LocalCommunityInfo, BaseViewHolder> {
    Context   context;
    boolean   showTopic;

    public NewCircleFollowAdapter(List<LocalCommunityInfo> data, Context c) {
        super(data);
        context = c;

        // Runs after context is set, because it triggers registerItemProvider and the provider is
        // built with context.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CircleFollowItemProvider(context));
    }

    @Override
    protected int getViewType(LocalCommunityInfo recommentInfo) {
        // Every entry returns view type 0, which gives the list one row layout.
        return 0;
    }
}
