/*
 * Shows PostInfo rows through one PostItemProvider. type is not used as a view type here: every
 * row still gets 0, and type is passed to the provider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.provider.PostItemProvider;

import java.util.List;

public class PostListAdapter extends MultipleItemRvAdapter<PostInfo, BaseViewHolder> {

    Context context;
    private int type;

    public PostListAdapter(@Nullable List<PostInfo> data, Context context, int type) {
        super(data);
        this.context = context;
        this.type = type;
        // Runs after context and type are set because it hands both to the provider it registers.
        finishInitialize();
    }

    @Override
    protected int getViewType(PostInfo account) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PostItemProvider(context, type));
    }
}
