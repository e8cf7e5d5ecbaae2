/*
 * Shows hot communities with two providers: entries that have an id become normal rows, and an
 * entry without one becomes a "more" row. getViewType chooses between the two public codes, which
 * must match the types the registered providers declare.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.provider.CircleCommunityHotAllProvider;
import com.im.zhsy.provider.CircleCommunityHotProvider;
import com.im.zhsy.util.StringUtils;

import java.util.List;

/**
 * 热门小区
 */
public class CircleCommunityHotAdapter extends MultipleItemRvAdapter<LocalCommunityInfo, BaseViewHolder> {
    public static int more = 1;
    public static int normal = 2;
    Context context;

    public CircleCommunityHotAdapter(List<LocalCommunityInfo> data, Context context) {
        super(data);
        this.context = context;
        finishInitialize();
    }

    @Override
    protected int getViewType(LocalCommunityInfo data) {
        // For example, an entry with id "12" gives normal (2), and an entry with an empty id gives
        // more (1).
        if (!com.im.zhsy.util.StringUtils.isEmpty(data.getId())) {
            return normal;
        } else {
            return more;
        }
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CircleCommunityHotProvider(context));
        mProviderDelegate.registerProvider(new CircleCommunityHotAllProvider(context));
    }


}
