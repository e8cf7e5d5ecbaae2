/*
 * Feeds AdInfo entries to a multi-type list adapter with only one kind of row, drawn by
 * ImageBannerItemProvider built with the stored context.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.provider.ImageBannerItemProvider;

import java.util.List;

public class ImageBannerListAdapter extends MultipleItemRvAdapter<AdInfo, BaseViewHolder> {

    Context context;

    private List<AdInfo> list;
    public ImageBannerListAdapter(@Nullable List<AdInfo> data,Context context) {
        super(data);
        this.context = context;
        this.list = data;
        // finishInitialize calls registerItemProvider, so it has to come after context is set, or
        // the provider would receive null.
        finishInitialize();
    }

    @Override
    protected int getViewType(AdInfo homeNewsInfo) {
        // Every ad gets the same view type, 0, so all rows go to the single registered provider.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        this.mProviderDelegate.registerProvider(new ImageBannerItemProvider(context));
    }

}
