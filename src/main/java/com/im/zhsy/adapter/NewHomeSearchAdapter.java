/*
 * Shows NewsContent entries in one layout. Every item maps to view type 0, and one
 * HomeSearchRecommentItemProvider built with the stored context draws each row.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.provider.HomeSearchRecommentItemProvider;

import java.util.List;

public class NewHomeSearchAdapter extends MultipleItemRvAdapter<NewsContent, BaseViewHolder> {


    Context context;


    public NewHomeSearchAdapter(List<NewsContent> data, Context context) {
        super(data);
        this.context = context;
        // context has to be set before finishInitialize, because the provider is built during
        // registration.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HomeSearchRecommentItemProvider(context));
    }

    @Override
    protected int getViewType(NewsContent item) {
        return 0;
    }

}
