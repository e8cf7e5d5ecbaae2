/*
 * Shows PostInfo items in a RecyclerView through one PostBossItemProvider. getViewType returns 0
 * for every item, so that provider renders all rows.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.provider.PostBossItemProvider;

import java.util.List;

public class PostBossJobListAdapter extends MultipleItemRvAdapter<PostInfo, BaseViewHolder> {

    Context context;

    public PostBossJobListAdapter(@Nullable List<PostInfo> data,Context context) {
        super(data);
        this.context=context;
        // finishInitialize runs registerItemProvider, which builds the provider from context, so
        // context must be assigned before this call.
        finishInitialize();
    }

    @Override
    protected int getViewType(PostInfo info) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PostBossItemProvider(context));
    }
}
