/*
 * Lists LifeContentInfo entries through one provider, LocalLifeItemItemProvider, built from the
 * caller's Context on the multi-type adapter base.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.LifeContentInfo;
import com.im.zhsy.provider.LocalLifeItemItemProvider;

import java.util.List;

public class LocalLifeItemAdapter extends MultipleItemRvAdapter<LifeContentInfo, BaseViewHolder> {
    Context context;
    public LocalLifeItemAdapter(List<LifeContentInfo> data, Context c) {
        super(data);
        context=c;
        // Must follow the context assignment, because registerItemProvider runs from this call and
        // passes context on.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new LocalLifeItemItemProvider(context));
    }

    @Override
    protected int getViewType(LifeContentInfo lifeInfo) {
        // One view type, 0, for every entry.
        return 0;
    }
}
