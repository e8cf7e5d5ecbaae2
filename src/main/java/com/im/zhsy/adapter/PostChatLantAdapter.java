/*
 * Shows a list of plain strings, each rendered by a single PostChatLantItemProvider under view
 * type 0.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.provider.PostChatLantItemProvider;

import java.util.List;

public class PostChatLantAdapter extends MultipleItemRvAdapter<String, BaseViewHolder> {

    Context context;

    public PostChatLantAdapter(@Nullable List<String> data, Context context) {
        super(data);
        this.context=context;
        // This registers the provider with context, so it has to come after the assignment above
        // or the provider would get null.
        finishInitialize();
    }

    @Override
    protected int getViewType(String s) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PostChatLantItemProvider(context));
    }
}
