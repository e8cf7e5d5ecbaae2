/*
 * Shows job search results as PostJobInfo rows, all under view type 0 and rendered by one
 * PostJobSearchItemProvider that is given the search keyword.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.provider.PostJobSearchItemProvider;

import java.util.List;

public class PostJobSearchAdapter extends MultipleItemRvAdapter<PostJobInfo, BaseViewHolder> {

    Context context;
    String keyword;

    public PostJobSearchAdapter(@Nullable List<PostJobInfo> data, Context context, String keyword) {
        super(data);
        this.context = context;
        this.keyword = keyword;
        // Comes last because it builds the provider from context and keyword.
        finishInitialize();
    }

    @Override
    protected int getViewType(PostJobInfo account) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PostJobSearchItemProvider(context, keyword));
    }
}
