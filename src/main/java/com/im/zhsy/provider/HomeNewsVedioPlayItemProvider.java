/*
 * Binds a news entry as a large video-style row in the home news list, under the adapter's
 * VEDIO_BIG_PLAY view type with its own layout. convert fills the title, tag, time, cover image
 * and read count on each bind. The Context kept by the constructor is used only to read the screen
 * width for the image size. Any exception thrown while binding is swallowed, so the steps that
 * already ran stay applied and the rest are skipped.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.FrescoUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.util.UIUtils;

/**
 * 最新资讯---视频播放
 */
public class HomeNewsVedioPlayItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;

    public HomeNewsVedioPlayItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {
            // A row with no title has its views cleared and is not bound further.
            if (TextUtils.isEmpty(data.getTitle())) {
                helper.setText(R.id.tv_title, "");
                helper.setGone(R.id.tv_tag, false);
                helper.setText(R.id.tv_time, "");
                ((SimpleDraweeView) helper.getView(R.id.iv_logo)).setImageURI((String) null);
                helper.setGone(R.id.rl_look, false);
                return;
            }
            helper.setText(R.id.tv_title, data.getTitle());
            // An empty label hides the tag. Otherwise a pinned entry (istop 1) gets a red tag and
            // any other value gets the other colour.
            if (StringUtils.isEmpty(data.getLabelsname())) {
                helper.setGone(R.id.tv_tag, false);
            } else {
                helper.setVisible(R.id.tv_tag, true);
                helper.setText(R.id.tv_tag, data.getLabelsname());
                if (data.getIstop() == 1) {
                    helper.setTextColor(R.id.tv_tag, UIUtils.getColor(R.color.red));
                } else {
                    helper.setTextColor(R.id.tv_tag, UIUtils.getColor(R.color.tv_b2b2b2));
                }
            }
            // creatime is parsed as a long before it is formatted. A parse failure lands in the
            // catch below and leaves the later views as the previous bind left them.
            helper.setText(R.id.tv_time, TimeUtil.getTime(Long.valueOf(data.getCreatime())));
            int width = DeviceInfoUtils.getDensityWidth(context);
            // The cover fills the screen width at a fixed ratio. A 1080 px wide screen gives 1080
            // × 646, since 1080 / 1.67 = 646.7 truncates to 646.
            FrescoUtil.instance.setImage((SimpleDraweeView) helper.getView(R.id.iv_logo), data.getThumb() + "?x-oss-process=image/resize,m_fill,w_900", width,(int) (width / 1.67));
            helper.setText(R.id.tv_count, StringUtils.getReadCount(data.getRead()) + "阅");
            // The read-count block shows only for a positive count. Zero or a negative count hides
            // it, although its text was still set above.
            if (data.getRead() > 0) {
                helper.setVisible(R.id.rl_look, true);
            } else {
                helper.setGone(R.id.rl_look, false);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.VEDIO_BIG_PLAY;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_vedio_item_item;
    }
}
