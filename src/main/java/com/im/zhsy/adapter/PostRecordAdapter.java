/*
 * Shows PostRecordInfo rows through a single PostRecordItemProvider, with every item mapped to
 * view type 0.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.PostRecordInfo;
import com.im.zhsy.provider.PostRecordItemProvider;

import java.util.List;

public class PostRecordAdapter extends MultipleItemRvAdapter<PostRecordInfo, BaseViewHolder> {

    Context context;

    public PostRecordAdapter(@Nullable List<PostRecordInfo> data, Context context) {
        super(data);
        this.context=context;
        // Registers the provider with context, so it must follow the assignment above or the
        // provider would receive null.
        finishInitialize();
    }

    @Override
    protected int getViewType(PostRecordInfo account) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PostRecordItemProvider(context));
    }
}
