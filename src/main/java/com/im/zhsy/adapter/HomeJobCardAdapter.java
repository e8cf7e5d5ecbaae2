/*
 * Feeds PostInfo job posts into a MultipleItemRvAdapter whose rows are all drawn by one
 * HomeJobCardItemItemProvider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.PostInfo;
import com.im.zhsy.provider.HomeJobCardItemItemProvider;

import java.util.List;

/**招聘列表
 *
 */
public class HomeJobCardAdapter extends MultipleItemRvAdapter<PostInfo, BaseViewHolder> {

    Context context;

    public HomeJobCardAdapter(List<PostInfo> data, Context context) {
        super(data);
        // context is stored before finishInitialize, which registers the providers, so the
        // provider receives it.
        this.context = context;
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HomeJobCardItemItemProvider(context));
    }

    @Override
    protected int getViewType(PostInfo movieEntity) {
        return 0;
    }
}
