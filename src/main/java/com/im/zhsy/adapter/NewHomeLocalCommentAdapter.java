/*
 * Lists RecommentInfo entries through NewHomeRecommentItemProvider, the only provider registered,
 * using the Context given at construction.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.RecommentInfo;
import com.im.zhsy.provider.NewHomeRecommentItemProvider;

import java.util.List;

public class NewHomeLocalCommentAdapter extends MultipleItemRvAdapter<RecommentInfo, BaseViewHolder> {
    Context context;

    public NewHomeLocalCommentAdapter(List<RecommentInfo> data, Context c) {
        super(data);
        context = c;

        // Stays after the context assignment, since the provider registration it triggers passes
        // context to the provider.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new NewHomeRecommentItemProvider(context));
    }

    @Override
    protected int getViewType(RecommentInfo recommentInfo) {
        // All entries map to view type 0.
        return 0;
    }
}
