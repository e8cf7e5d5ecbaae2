/*
 * Feeds a RecyclerView of user reply entries through a single UserReplyItemProvider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.UserReplyInfo;
import com.im.zhsy.provider.UserReplyItemProvider;

import java.util.List;

public class NewUserReplyAdapter extends MultipleItemRvAdapter<UserReplyInfo, BaseViewHolder> {
    Context context;
    public NewUserReplyAdapter(List<UserReplyInfo> datas, Context context) {
        super(datas);
        this.context = context;
        // Assigning context first matters: finishInitialize() registers the provider, and the
        // provider is constructed with that context.
        finishInitialize();
    }
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new UserReplyItemProvider(context));
    }
    @Override
    protected int getViewType(UserReplyInfo t) {
        // The constant 0 sends each reply to the one registered provider.
        return 0;
    }


}
