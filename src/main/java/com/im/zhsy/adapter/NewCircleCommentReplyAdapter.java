/*
 * Shows circle comment replies in a RecyclerView through one provider, CircleCommentItemProvider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.CircleReplyInfo;
import com.im.zhsy.provider.CircleCommentItemProvider;

import java.util.List;

public class NewCircleCommentReplyAdapter extends MultipleItemRvAdapter<CircleReplyInfo, BaseViewHolder> {

    Context context;

    public NewCircleCommentReplyAdapter(List<CircleReplyInfo> data, Context context) {
        super(data);
        this.context = context;
        // Called after the context assignment, so the provider is built with a set context.
        finishInitialize();
    }

    @Override
    protected int getViewType(CircleReplyInfo t) {
        // All replies share the single view type.
        return 0;
    }

    @Override
    public void registerItemProvider() {

        mProviderDelegate.registerProvider(new CircleCommentItemProvider(context));
    }


}
