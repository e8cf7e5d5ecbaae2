/*
 * Feeds a RecyclerView of share entries through a single ShareItemProvider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.ShareInfo;
import com.im.zhsy.provider.ShareItemProvider;

import java.util.List;

public class NewShareAdapter extends MultipleItemRvAdapter<ShareInfo, BaseViewHolder> {
    Context context;
    public NewShareAdapter(List<ShareInfo> datas, Context context) {
        super(datas);
        this.context = context;
        // context is stored before finishInitialize(), because that call registers the provider,
        // which is built from it.
        finishInitialize();
    }
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ShareItemProvider(context));
    }
    @Override
    protected int getViewType(ShareInfo t) {
        // With one provider, every row has the constant type 0.
        return 0;
    }


}
