/*
 * Lists TopicInfo titles and paints red the one whose title equals the text given to the
 * constructor. Every other title uses the tv_4d4d4d color.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.TopicInfo;

public class CircleTopicAddCommunityItemProvider extends BaseItemProvider<TopicInfo, BaseViewHolder> {

    Context context;

    public CircleTopicAddCommunityItemProvider(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    String text;


    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_add_community_item_item;
    }

    @Override
    public void convert(BaseViewHolder helper, final TopicInfo data, int position) {
        helper.setText(R.id.tv_title, data.getTitle());
        // text is the receiver of equals, so a null text passed to the constructor throws here,
        // while a null title just compares unequal. Both branches set a color so that a recycled
        // row does not stay red.
        if (text.equals(data.getTitle())) {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.red));
        } else {
            helper.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.tv_4d4d4d));
        }
    }
}
