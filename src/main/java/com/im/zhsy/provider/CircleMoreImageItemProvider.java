/*
 * Binds a circle post with the NewCircleAdapter.MORE_IMAGE layout. The shared header and bottom
 * views receive the post, and MoreImageItem receives its thumbnail list. Each header and bottom
 * view is given showTopic before onReceiveData runs, so the flag is already in place when the data
 * is drawn.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleAdapter;
import com.im.zhsy.item.CircleTextUserBottomItem;
import com.im.zhsy.item.CircleTextUserHeaderItem;
import com.im.zhsy.item.MoreImageItem;
import com.im.zhsy.model.CircleInfo;

public class CircleMoreImageItemProvider extends BaseItemProvider<CircleInfo, BaseViewHolder> {

    Context context;
    /**
     * Fixed for each provider instance, so every row it binds shows or hides the topic the same
     * way.
     */
    boolean showTopic; //是否显示话题

    public CircleMoreImageItemProvider(Context context, boolean showTopic) {

        this.context = context;
        this.showTopic = showTopic;
    }

    @Override
    public int viewType() {
        return NewCircleAdapter.MORE_IMAGE;
    }

    @Override
    public void convert(BaseViewHolder helper, CircleInfo data, int position) {
        CircleTextUserHeaderItem cv_user = (CircleTextUserHeaderItem) helper.getView(R.id.cv_user);
        CircleTextUserBottomItem cv_bottom = (CircleTextUserBottomItem) helper.getView(R.id.cv_bottom);
        cv_user.setShowTopic(showTopic);
        cv_user.onReceiveData(data,context);
        cv_bottom.setShowTopic(showTopic);
        cv_bottom.onReceiveData(data,context);
        MoreImageItem iv_more = (MoreImageItem) helper.getView(R.id.iv_more);
        // Only the thumbs list reaches the image view; arranging the images is left to
        // MoreImageItem.
        iv_more.onReceiveData(data.getThumbs(),context);
    }

    String keyword;
    @Override
    public int layout() {
        return R.layout.fragment_cirle_moreimage_item_item;
    }
}
