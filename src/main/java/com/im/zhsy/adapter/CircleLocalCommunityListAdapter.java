/*
 * Lists local communities through one CircleCommunityItemProvider built from the context; every
 * entry maps to view type 0, the code for that single provider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.provider.CircleCommunityItemProvider;

import java.util.List;

/**
 * 本地小区列表
 */
public class CircleLocalCommunityListAdapter extends MultipleItemRvAdapter<LocalCommunityInfo, BaseViewHolder> {
    Context context;

    public CircleLocalCommunityListAdapter(List<LocalCommunityInfo> data, Context context) {
        super(data);
        this.context = context;
        // Called last so the context is already set when registerItemProvider builds the provider.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CircleCommunityItemProvider(context));

    }


    @Override
    protected int getViewType(LocalCommunityInfo data) {
        return 0;
    }
}
