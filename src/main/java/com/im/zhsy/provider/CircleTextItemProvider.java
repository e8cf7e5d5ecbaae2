/*
 * Binds a text-only CircleInfo post to the NewCircleAdapter.TEXT row type. There is no image view:
 * the header and bottom custom views each take the showTopic flag and then the full post together
 * with the provider's context.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewCircleAdapter;
import com.im.zhsy.item.CircleTextUserBottomItem;
import com.im.zhsy.item.CircleTextUserHeaderItem;
import com.im.zhsy.model.CircleInfo;

public class CircleTextItemProvider extends BaseItemProvider<CircleInfo, BaseViewHolder> {

    Context context;

    boolean showTopic;

    /**
     * showTopic is stored once here and given to both views on every bind.
     */
    public CircleTextItemProvider(Context context, boolean showTopic) {
        this.context = context;
        this.showTopic = showTopic;
    }

    @Override
    public int viewType() {
        return NewCircleAdapter.TEXT;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_text_item_item;
    }

    public void convert(BaseViewHolder helper, final CircleInfo data, int position) {
        CircleTextUserHeaderItem utv = ((CircleTextUserHeaderItem) helper.getView(R.id.cv_user));
        CircleTextUserBottomItem circleTextUserBottomItem = ((CircleTextUserBottomItem) helper.getView(R.id.cv_bottom));
        // The flag is set before the data is handed over, for the header and then for the bottom
        // view.
        utv.setShowTopic(showTopic);
        utv.onReceiveData(data, context);
        circleTextUserBottomItem.setShowTopic(showTopic);
        circleTextUserBottomItem.onReceiveData(data, context);
    }

}
