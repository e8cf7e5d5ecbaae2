/*
 * Lists NewsContent entries through MultipleItemRvAdapter, with every row drawn by a single
 * ExtendNewsItemProvider built with the adapter's Context.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.provider.ExtendNewsItemProvider;

import java.util.List;

public class ExtendNewsAdapter extends MultipleItemRvAdapter<NewsContent, BaseViewHolder> {
    Context context;

    public ExtendNewsAdapter(List<NewsContent> data, Context context) {
        super(data);
        this.context = context;
        // Called once context is assigned, so the provider registered during initialization gets a
        // non-empty field.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ExtendNewsItemProvider(context));

    }

    @Override
    protected int getViewType(NewsContent comInfo) {
        // Every entry reports type 0, giving the list one view type.
        return 0;
    }
}
