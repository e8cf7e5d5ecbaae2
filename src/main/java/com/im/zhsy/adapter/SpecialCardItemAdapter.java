package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.provider.HomeSpecialItemItemProvider;

import java.util.List;

/**
 * Shows NewsContent rows through a single HomeSpecialItemItemProvider, with every item mapped to
 * view type 0.
 */
public class SpecialCardItemAdapter extends MultipleItemRvAdapter<NewsContent, BaseViewHolder> {

    Context context;

    public SpecialCardItemAdapter(@Nullable List<NewsContent> data, Context context) {
        super(data);
        this.context=context;
        // Registers the provider with context, so it must come after the assignment above or the
        // provider would receive null.
        finishInitialize();
    }

    @Override
    protected int getViewType(NewsContent account) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HomeSpecialItemItemProvider(context));
    }
}
