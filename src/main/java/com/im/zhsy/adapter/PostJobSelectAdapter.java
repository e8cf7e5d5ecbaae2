/*
 * Shows PostJobInfo rows through a single PostJobSelectProvider, with every item mapped to view
 * type 0.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.PostJobInfo;
import com.im.zhsy.provider.PostJobSelectProvider;

import java.util.List;

public class PostJobSelectAdapter extends MultipleItemRvAdapter<PostJobInfo, BaseViewHolder> {

    Context context;

    public PostJobSelectAdapter(@Nullable List<PostJobInfo> data, Context context) {
        super(data);
        this.context = context;
        // Registers the provider using context, so the assignment above has to happen first or it
        // gets null.
        finishInitialize();
    }

    @Override
    protected int getViewType(PostJobInfo account) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PostJobSelectProvider(context));
    }
}
