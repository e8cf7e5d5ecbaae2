/*
 * Shows company search results as PostCompanyInfo rows, all under view type 0 and rendered by one
 * PostCompanySearchItemProvider that receives the search keyword.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.PostCompanyInfo;
import com.im.zhsy.provider.PostCompanySearchItemProvider;

import java.util.List;

public class PostCompanySearchAdapter extends MultipleItemRvAdapter<PostCompanyInfo, BaseViewHolder> {

    Context context;
    String keyword;

    public PostCompanySearchAdapter(@Nullable List<PostCompanyInfo> data, Context context,String keyword) {
        super(data);
        this.context=context;
        this.keyword=keyword;
        // Runs after both fields are set because it builds the provider from context and keyword.
        finishInitialize();
    }

    @Override
    protected int getViewType(PostCompanyInfo account) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        // keyword is handed over once here, so later changes to the field do not reach the
        // provider.
        mProviderDelegate.registerProvider(new PostCompanySearchItemProvider(context,keyword));
    }
}
