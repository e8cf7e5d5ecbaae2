/*
 * Lists TopicInfo entries through the MultipleItemRvAdapter provider mechanism, using one
 * CircleTopicAddCommunityItemProvider built with the Context and text given to the constructor.
 */
package com.im.zhsy.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.im.zhsy.model.TopicInfo;
import com.im.zhsy.provider.CircleTopicAddCommunityItemProvider;

import java.util.List;

public class CircleTopicAddCommunityListAdapter extends MultipleItemRvAdapter<TopicInfo, BaseViewHolder> {
    Context context;
    private String text;

    public CircleTopicAddCommunityListAdapter(List<TopicInfo> data, String text,Context context) {
        super(data);
        this.context = context;
        this.text = text;
        // Called only after context and text are assigned, because it leads to
        // registerItemProvider, whose provider needs both.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CircleTopicAddCommunityItemProvider(context, text));

    }

    @Override
    protected int getViewType(TopicInfo comInfo) {
        // Every entry reports type 0, so all rows share one view type.
        return 0;
    }
}
