/*
 * Lists LocalCommunityInfo entries through one item provider, which receives the context and a
 * text string given at construction; every entry maps to view type 0, the code for that single
 * provider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.LocalCommunityInfo;
import com.im.zhsy.provider.CircleAddCommunityItemProvider;

import java.util.List;

/**
 * 添加小区列表
 */
public class CircleAddCommunityListAdapter extends MultipleItemRvAdapter<LocalCommunityInfo, BaseViewHolder> {
    Context context;
    private String text;

    public CircleAddCommunityListAdapter(List<LocalCommunityInfo> data, String text, Context context) {
        super(data);
        this.context = context;
        this.text = text;
        // Called last so that context and text are already set when registerItemProvider builds
        // the provider.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CircleAddCommunityItemProvider(context, text));

    }


    @Override
    protected int getViewType(LocalCommunityInfo data) {
        return 0;
    }
}
