/*
 * Feeds LeaderInfo entries to a multi-type list adapter with only one kind of row, drawn by
 * LeaderItemProvider built with the stored context.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.LeaderInfo;
import com.im.zhsy.provider.LeaderItemProvider;

import java.util.List;

public class LeaderAdapter extends MultipleItemRvAdapter<LeaderInfo, BaseViewHolder> {

    Context context;

    public LeaderAdapter(@Nullable List<LeaderInfo> data,Context context) {
        super(data);
        this.context = context;
        // finishInitialize calls registerItemProvider, which reads context, so this call must
        // follow the assignment.
        finishInitialize();
    }

    @Override
    protected int getViewType(LeaderInfo homeNewsInfo) {
        // A single type, 0, for every entry routes all rows to the one provider registered below.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        this.mProviderDelegate.registerProvider(new LeaderItemProvider(context));
    }
}
