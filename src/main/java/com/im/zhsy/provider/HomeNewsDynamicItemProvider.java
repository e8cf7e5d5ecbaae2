/*
 * Binds a home-feed row for a user post with a grid of images. convert hands the post from
 * data.getDynamic() to the header and footer user items with topics hidden. It shows an
 * image-count badge when there are three or more thumbnails and fills a MoreImageView with the
 * thumbnails at nearly full screen width. Tapping any image opens the row's own actions through
 * JumpFragmentUtil.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.item.CircleTextUserBottomItem;
import com.im.zhsy.item.CircleTextUserHeaderItem;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.view.MoreImageView;

public class HomeNewsDynamicItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;

    public HomeNewsDynamicItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final NewsContent data, int position) {

        CircleTextUserHeaderItem cv_user = (CircleTextUserHeaderItem) helper.getView(R.id.cv_user);
        CircleTextUserBottomItem cv_bottom = helper.getView(R.id.cv_bottom);
        cv_user.setShowTopic(false);
        cv_user.onReceiveData(data.getDynamic(), this.context);
        cv_bottom.setShowTopic(false);
        cv_bottom.onReceiveData(data.getDynamic(), context);

        TextView tv_num = helper.getView(R.id.tv_num);
        // The badge only shows from three images up: 3 thumbnails gives "3张", while 2 hides the
        // badge. getThumbs() must not be null here.
        if (data.getDynamic().getThumbs().size() >= 3) {
            tv_num.setText(data.getDynamic().getThumbs().size() + "张");
            tv_num.setVisibility(View.VISIBLE);
        } else {
            tv_num.setVisibility(View.GONE);
        }

        MoreImageView iv_item_more = helper.getView(R.id.iv_more);
        // The grid width is the screen width less the pixel size returned for 20 dp. initWidth is
        // called before setList on every bind.
        iv_item_more.initWidth(DeviceInfoUtils.getDensityWidth(context) - DeviceInfoUtils.fromDipToPx(context, 20));
        iv_item_more.setList(data.getDynamic().getThumbs());
        iv_item_more.setOnItemClickListener(new MoreImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped image's position is not used, so every image opens the same
                // data.getActions().
                JumpFragmentUtil.instance.startActivity(context, data.getActions());
            }
        });
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.DYNAMIC;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_dynamic_item;
    }
}
