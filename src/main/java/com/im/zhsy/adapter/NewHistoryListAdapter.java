/*
 * Shows NewsContent entries in one layout. getViewType returns 0 for every item, so the single
 * HistoryItemProvider, made with the stored context, draws each row.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.provider.HistoryItemProvider;

import java.util.List;

public class NewHistoryListAdapter extends MultipleItemRvAdapter<NewsContent, BaseViewHolder> {


    Context context;

    public NewHistoryListAdapter(List<NewsContent> data, Context context) {
        super(data);
        this.context = context;
        // Registration reads context during finishInitialize, so the assignment above has to come
        // first.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HistoryItemProvider(context));
    }

    @Override
    protected int getViewType(NewsContent item) {
        return 0;
    }

}
