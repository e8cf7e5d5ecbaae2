/*
 * Shows LifeInfo entries through the multi-type adapter base with a single row provider,
 * LifeBaseItemProvider. The provider receives both the stored context and the int type given to
 * the constructor.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.LifeInfo;
import com.im.zhsy.provider.LifeBaseItemProvider;

import java.util.List;

public class NewLocalLifeListAdapter extends MultipleItemRvAdapter<LifeInfo, BaseViewHolder> {
    Context context;
    int type;

    public NewLocalLifeListAdapter(List<LifeInfo> data, int type,Context context) {
        super(data);
        this.type=type;
        this.context=context;
        // type and context must both be set before this call, because the provider created during
        // registration takes both of them.
        finishInitialize();
    }

    @Override
    protected int getViewType(LifeInfo data) {
        // Every item is type 0, so the type field affects only the provider, not the row kind.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new LifeBaseItemProvider(context,type));
    }


}
