/*
 * Binds one recommended topic to its cell: the title wrapped in "#" marks and a one-character
 * coloured badge chosen from the topic's type.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.TopicInfo;

/**
 * Recommended topic cell of the circle header: "#title#" with the new/hot/prize badge.
 */
public class CircleTopicListRecommentItemProvider extends BaseItemProvider<TopicInfo, BaseViewHolder> {

    Context context;

    public CircleTopicListRecommentItemProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns view type 0; the multi-type adapter uses this value to route items to this provider.
     */
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_topiclist_recomment_item;
    }

    @Override
    public void convert(BaseViewHolder helper, final TopicInfo data, int position) {
        // An empty or null title gives an empty cell rather than "##"; a title "abc" is shown as
        // "#abc#".
        helper.setText(R.id.tv_title, TextUtils.isEmpty(data.getTitle()) ? "" : "#" + data.getTitle() + "#");
        // Type 1 is new, 2 hot and 3 prize; any other type hides the badge.
        if (data.getType() >= 1 && data.getType() <= 3) {
            helper.setGone(R.id.tv_type, true);
            helper.setText(R.id.tv_type, data.getType() == 1 ? "新" : data.getType() == 2 ? "热" : "奖");
            // Only type 1 gets the yellow background; types 2 and 3 share the red one.
            helper.setBackgroundRes(R.id.tv_type, data.getType() == 1 ? R.drawable.button_yellow_radio_4 : R.drawable.button_red_radio_4);
        } else {
            helper.setGone(R.id.tv_type, false);
        }
    }
}
