/*
 * Shows PostTalentInfo rows through a single PostTalentItemProvider, with every item mapped to
 * view type 0.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.PostTalentInfo;
import com.im.zhsy.provider.PostTalentItemProvider;

import java.util.List;

public class PostTalentListAdapter extends MultipleItemRvAdapter<PostTalentInfo, BaseViewHolder> {

    Context context;

    public PostTalentListAdapter(@Nullable List<PostTalentInfo> data, Context context) {
        super(data);
        this.context=context;
        // Registers the provider with context, so it must come after the assignment above or the
        // provider would receive null.
        finishInitialize();
    }

    @Override
    protected int getViewType(PostTalentInfo account) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PostTalentItemProvider(context));
    }
}
