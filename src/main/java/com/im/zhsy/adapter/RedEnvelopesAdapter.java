/*
 * Shows ActivityPageInfo rows through a single RedEnvelopesItemProvider, with every item mapped to
 * view type 0.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.ActivityPageInfo;
import com.im.zhsy.provider.RedEnvelopesItemProvider;

import java.util.List;

public class RedEnvelopesAdapter extends MultipleItemRvAdapter<ActivityPageInfo, BaseViewHolder> {

    Context context;

    public RedEnvelopesAdapter(@Nullable List<ActivityPageInfo> data,Context context) {
        super(data);
        this.context=context;
        // Registers the provider with context, so it must come after the assignment above or the
        // provider would receive null.
        finishInitialize();
    }

    @Override
    protected int getViewType(ActivityPageInfo infoBean) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new RedEnvelopesItemProvider(context));
    }
}
