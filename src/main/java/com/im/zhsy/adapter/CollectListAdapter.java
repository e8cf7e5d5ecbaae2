/*
 * Lists CollectInfo entries through MultipleItemRvAdapter, with every row drawn by a single
 * CollectItemProvider that receives the adapter's Context.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.CollectInfo;
import com.im.zhsy.provider.CollectItemProvider;

import java.util.List;

public class CollectListAdapter extends MultipleItemRvAdapter<CollectInfo, BaseViewHolder> {
    Context context;

    public CollectListAdapter(List<CollectInfo> data, Context context) {
        super(data);
        this.context = context;
        // Called after context is assigned, because registering the provider needs it.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CollectItemProvider(context));

    }

    @Override
    protected int getViewType(CollectInfo comInfo) {
        // All entries report type 0, so every row uses the same view type.
        return 0;
    }
}
