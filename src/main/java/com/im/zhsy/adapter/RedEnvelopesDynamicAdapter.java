/*
 * Shows CircleInfo rows through a single RedEnvelopesDynamicItemProvider, with every item mapped
 * to view type 0.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.provider.RedEnvelopesDynamicItemProvider;

import java.util.List;

public class RedEnvelopesDynamicAdapter extends MultipleItemRvAdapter<CircleInfo, BaseViewHolder> {

    Context context;

    public RedEnvelopesDynamicAdapter(@Nullable List<CircleInfo> data, Context context) {
        super(data);
        this.context = context;
        // Registers the provider with context, so it must come after the assignment above or the
        // provider would receive null.
        finishInitialize();
    }

    @Override
    protected int getViewType(CircleInfo account) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new RedEnvelopesDynamicItemProvider(context));
    }
}
