/*
 * Shows recommended topics in a RecyclerView through one provider,
 * CircleTopicListRecommentItemProvider.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.provider.CircleTopicListRecommentItemProvider;

import java.util.List;

public class NewCircleTopicRecommentListAdapter extends MultipleItemRvAdapter<TopicInfo, BaseViewHolder> {

    Context context;

    public NewCircleTopicRecommentListAdapter(List<TopicInfo> data, Context context) {
        super(data);
        this.context = context;
        // Called after context is set, so the provider is built with it.
        finishInitialize();
    }

    @Override
    protected int getViewType(TopicInfo t) {
        // A single view type serves every topic.
        return 0;
    }

    @Override
    public void registerItemProvider() {

        mProviderDelegate.registerProvider(new CircleTopicListRecommentItemProvider(context));
    }


}
