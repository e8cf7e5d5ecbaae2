/*
 * Shows PostVisitUserInfo rows through a single PostVisitUserItemProvider, with every item mapped
 * to view type 0.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.PostVisitUserInfo;
import com.im.zhsy.provider.PostVisitUserItemProvider;

import java.util.List;

public class PostVisitUserAdapter extends MultipleItemRvAdapter<PostVisitUserInfo, BaseViewHolder> {

    Context context;

    public PostVisitUserAdapter(@Nullable List<PostVisitUserInfo> data, Context context) {
        super(data);
        this.context=context;
        // Registers the provider with context, so it must come after the assignment above or the
        // provider would receive null.
        finishInitialize();
    }

    @Override
    protected int getViewType(PostVisitUserInfo account) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PostVisitUserItemProvider(context));
    }
}
