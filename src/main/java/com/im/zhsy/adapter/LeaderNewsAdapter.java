/*
 * Feeds NewsContent entries to a multi-type list adapter with only one kind of row, drawn by
 * HomeNewsLeaderItemProvider built with the stored context.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.provider.HomeNewsLeaderItemProvider;

import java.util.List;

public class LeaderNewsAdapter extends MultipleItemRvAdapter<NewsContent, BaseViewHolder> {

    Context context;

    public LeaderNewsAdapter(@Nullable List<NewsContent> data,Context context) {
        super(data);
        this.context = context;
        // Has to follow the context assignment, since finishInitialize calls registerItemProvider
        // and the provider is built with context.
        finishInitialize();
    }

    @Override
    protected int getViewType(NewsContent homeNewsInfo) {
        // Every item yields view type 0, so the single registered provider draws all rows.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        this.mProviderDelegate.registerProvider(new HomeNewsLeaderItemProvider(context));
    }
}
