/*
 * Binds a CircleInfo post to the NewCircleAdapter.TWO row type. The header and bottom custom views
 * each take the showTopic flag followed by the full post. The TwoImageItem view takes only the
 * thumbnail list. The provider's context is passed to every view with its data.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleAdapter;
import com.im.zhsy.item.CircleTextUserBottomItem;
import com.im.zhsy.item.CircleTextUserHeaderItem;
import com.im.zhsy.item.TwoImageItem;
import com.im.zhsy.model.CircleInfo;

public class CircleTwoImageItemProvider extends BaseItemProvider<CircleInfo, BaseViewHolder> {

    Context context;

    boolean showTopic;


    /**
     * The showTopic value given here is reused for every row this instance binds.
     */
    public CircleTwoImageItemProvider(Context context, boolean showTopic) {
        this.context = context;
        this.showTopic = showTopic;
    }

    @Override
    public int viewType() {
        return NewCircleAdapter.TWO;
    }

    @Override
    public int layout() {
        return R.layout.fragment_cirle_twoimage_item_item;
    }

    String keyword;

    public void convert(BaseViewHolder helper, final CircleInfo data, int position) {
        CircleTextUserHeaderItem circleTextUserHeaderItem = ((CircleTextUserHeaderItem) helper.getView(R.id.cv_user));
        CircleTextUserBottomItem circleTextUserBottomItem = ((CircleTextUserBottomItem) helper.getView(R.id.cv_bottom));
        // The flag goes to each view before that view's onReceiveData.
        circleTextUserHeaderItem.setShowTopic(showTopic);
        circleTextUserHeaderItem.onReceiveData(data, context);
        circleTextUserBottomItem.setShowTopic(showTopic);
        circleTextUserBottomItem.onReceiveData(data, context);
        // The two-image view is bound from the thumbnail list only.
        TwoImageItem twoImageItem = ((TwoImageItem) helper.getView(R.id.cv_two));
        twoImageItem.onReceiveData(data.getThumbs(), context);
    }

}
