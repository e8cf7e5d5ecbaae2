/*
 * Shows PostChatInfo items using one of two registered providers, picked for the whole list by the
 * type given to the constructor, because getViewType returns that same value for every item.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.PostChatInfo;
import com.im.zhsy.provider.PostChatListItemProvider;
import com.im.zhsy.provider.PostChatTalentListItemProvider;

import java.util.List;

public class PostChatListMineAdapter extends MultipleItemRvAdapter<PostChatInfo, BaseViewHolder> {


    Context context;
    // every item uses this as its view type
    int type;

    public PostChatListMineAdapter(@Nullable List<PostChatInfo> data, int type, Context context) {
        super(data);
        this.type = type;
        this.context = context;
        // Called last because it registers both providers with context; before the assignments
        // above, context would still be null.
        finishInitialize();
    }


    @Override
    protected int getViewType(PostChatInfo account) {
        return type;
    }

    @Override
    public void registerItemProvider() {
        // Both providers are registered, and rows go to whichever one's view type matches type.
        mProviderDelegate.registerProvider(new PostChatListItemProvider(context));
        mProviderDelegate.registerProvider(new PostChatTalentListItemProvider(context));
    }
}
