/*
 * Shows NewsContent entries in one layout. Every item reports view type 0, and one
 * VideoSmallItemProvider draws the rows. It is built with the context and the width passed to the
 * constructor.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.provider.VideoSmallItemProvider;

import java.util.List;

public class NewHomeNewsVideoSmalAdapter extends MultipleItemRvAdapter<NewsContent, BaseViewHolder> {


    Context context;
    /**
     * Handed unchanged to the provider at registration and not read anywhere else here.
     */
    int width;

    public NewHomeNewsVideoSmalAdapter(List<NewsContent> data, Context context, int width) {
        super(data);
        this.context = context;
        this.width = width;
        // Both fields are read when finishInitialize registers the provider, so they are set
        // first.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new VideoSmallItemProvider(context, width));
    }

    @Override
    protected int getViewType(NewsContent item) {
        return 0;
    }

}
