/*
 * Shows LifeInfo entries in a RecyclerView through the multi-type adapter base, with a single view
 * type, so every row is drawn by one LifeItemProvider built from the stored context.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.LifeInfo;
import com.im.zhsy.provider.LifeItemProvider;

import java.util.List;

public class NewLocalLifeItemListAdapter extends MultipleItemRvAdapter<LifeInfo, BaseViewHolder> {
    Context context;


    public NewLocalLifeItemListAdapter(List<LifeInfo> data,Context context) {
        super(data);
        this.context=context;
        // Placed after the context assignment because the provider registration it triggers uses
        // that context.
        finishInitialize();
    }

    @Override
    protected int getViewType(LifeInfo data) {
        // All items report type 0, the only type a provider is registered for.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new LifeItemProvider(context));
    }


}
