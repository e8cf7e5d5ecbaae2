/*
 * Feeds a RecyclerView of special-topic categories through a single SpecialCateItemProvider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.SpecialCate;
import com.im.zhsy.provider.SpecialCateItemProvider;

import java.util.List;

public class NewSpecialTopicNewsAdapter extends MultipleItemRvAdapter<SpecialCate, BaseViewHolder> {
    Context context;
    public NewSpecialTopicNewsAdapter(List<SpecialCate> datas, Context context) {
        super(datas);
        this.context = context;
        // The context is set before finishInitialize(), because the provider created during
        // registration needs it.
        finishInitialize();
    }
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new SpecialCateItemProvider(context));
    }
    @Override
    protected int getViewType(SpecialCate t) {
        // Every category maps to type 0, which selects the only registered provider.
        return 0;
    }


}
