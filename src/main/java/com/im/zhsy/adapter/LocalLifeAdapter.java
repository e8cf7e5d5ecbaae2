/*
 * Lists LifeInfo entries through LocalLifeItemProvider, the only row provider registered, using
 * the Context given by the caller.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.LifeInfo;
import com.im.zhsy.provider.LocalLifeItemProvider;

import java.util.List;

public class LocalLifeAdapter extends MultipleItemRvAdapter<LifeInfo, BaseViewHolder> {
    Context context;
    public LocalLifeAdapter(List<LifeInfo> data, Context c) {
        super(data);
        context=c;
        // Comes after context is assigned, since the provider registration it triggers reads
        // context.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new LocalLifeItemProvider(context));
    }

    @Override
    protected int getViewType(LifeInfo lifeInfo) {
        // All entries share view type 0.
        return 0;
    }
}
