/*
 * Lists MainCommunityInfo entries through MultipleItemRvAdapter, with every row drawn by a single
 * CommunityNormalItemProvider that receives the adapter's Context.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.MainCommunityInfo;
import com.im.zhsy.provider.CommunityNormalItemProvider;

import java.util.List;

public class CommunityNewsAdapter extends MultipleItemRvAdapter<MainCommunityInfo, BaseViewHolder> {
    Context context;

    public CommunityNewsAdapter(List<MainCommunityInfo> data, Context context) {
        super(data);
        this.context = context;
        // Placed after the context assignment, because registering the provider depends on it.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CommunityNormalItemProvider(context));

    }

    @Override
    protected int getViewType(MainCommunityInfo comInfo) {
        // Returns 0 for every entry, so all rows share one view type.
        return 0;
    }
}
