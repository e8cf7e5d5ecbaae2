/*
 * Binds a small advertisement row: an optional label and a thumbnail as wide as the screen and one
 * third as tall.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.FrescoUtil;
import com.im.zhsy.util.StringUtils;

public class HomeNewsAdSmallImageItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {
    Context context;

    public HomeNewsAdSmallImageItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.AD_SMALL_IMAGE;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_ad_small_item;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {
            // An empty label sets the tag view to GONE; otherwise the tag is made visible again
            // for rows recycled from a hidden state.
            if (StringUtils.isEmpty(data.getLabelsname())) {
                helper.setGone(R.id.tv_ad, false);
            } else {
                helper.setVisible(R.id.tv_ad,true);
                helper.setText(R.id.tv_ad, data.getLabelsname());
            }
            int width = DeviceInfoUtils.getDensityWidth(context);
            // The image height is width / 3 in integer division, e.g. 1080 gives 360. Any
            // exception while binding is caught and ignored.
            FrescoUtil.instance.setImage((SimpleDraweeView) helper.getView(R.id.iv_logo), data.getThumb(), width, width / 3);
        } catch (Exception e) {

        }
    }
}
