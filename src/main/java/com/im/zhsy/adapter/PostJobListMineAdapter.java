/*
 * Shows PostInfo rows through a single PostJobMineItemProvider, with every item mapped to view
 * type 0.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.provider.PostJobMineItemProvider;

import java.util.List;

public class PostJobListMineAdapter extends MultipleItemRvAdapter<PostInfo, BaseViewHolder> {

    Context context;

    public PostJobListMineAdapter(@Nullable List<PostInfo> data, Context context) {
        super(data);
        this.context = context;
        // Registers the provider with context, so it must follow the assignment above or the
        // provider would receive null.
        finishInitialize();
    }

    @Override
    protected int getViewType(PostInfo account) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PostJobMineItemProvider(context));
    }
}
