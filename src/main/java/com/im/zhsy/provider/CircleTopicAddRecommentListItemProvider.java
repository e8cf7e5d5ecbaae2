package com.im.zhsy.provider;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.model.TopicInfo;

/**
 * Shows a recommended topic title wrapped in '#' marks, for example "#abc#".
 */
public class CircleTopicAddRecommentListItemProvider extends BaseItemProvider<TopicInfo, BaseViewHolder> {

    Context context;

    public CircleTopicAddRecommentListItemProvider(Context context) {
        this.context = context;
    }


    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_topiclist_recomment_add_item;
    }

    @Override
    public void convert(BaseViewHolder helper, final TopicInfo data, int position) {
        // A null or empty title binds as empty text, so the row does not keep the last one.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(data.getTitle()) ? "" : "#" + data.getTitle() + "#");
    }

}
