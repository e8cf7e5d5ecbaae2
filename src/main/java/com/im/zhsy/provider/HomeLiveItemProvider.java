/*
 * Binds one live-stream item into a small card: a title, a thumbnail loaded through a Fresco
 * controller, and a state badge whose text, background, icon and count depend on the stream state.
 * An empty title blanks the card and hides the badge instead.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.LiveInfo;
import com.im.zhsy.util.StringUtils;

public class HomeLiveItemProvider extends BaseItemProvider<LiveInfo, BaseViewHolder> {
    Context context;

    public HomeLiveItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, final LiveInfo data, int position) {
        // An empty title clears the row and returns, so a recycled row keeps none of the previous
        // item's content.
        if (TextUtils.isEmpty(data.getTitle())) {
            helper.setText(R.id.tv_title, "");
            ((SimpleDraweeView) helper.getView(R.id.iv_logo)).setController(null);
            helper.setText(R.id.tv_count, "");
            helper.setGone(R.id.rl_livetype, false);
            return;
        }
        helper.setText(R.id.tv_title, data.getTitle());
        helper.setVisible(R.id.rl_livetype, true);
        Uri uri = Uri.parse(data.getThumb() + "?x-oss-process=image/resize,m_fill,w_900");

        // Passing the view's current controller as the old one lets Fresco reuse it, and autoplay
        // starts animated images without extra calls.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(((SimpleDraweeView) helper.getView(R.id.iv_logo)).getController())
                .setAutoPlayAnimations(true)
                .build();
        ((SimpleDraweeView) helper.getView(R.id.iv_logo)).setController(controller);
        // State "1" is the preview badge 直播预告, with the start time in the count slot and the icon
        // hidden; "2" and "3" show the read count plus 观看. Any other state leaves the badge views
        // as last bound.
        if (data.getState().equals("1")) {
            helper.setText(R.id.tv_livetype, "直播预告");
            helper.setText(R.id.tv_count, data.getStarttime());
            helper.setBackgroundRes(R.id.rl_livetype, R.drawable.bg_live_yugao);
            helper.setGone(R.id.iv_type, false);
        } else if (data.getState().equals("2")) {
            //正在直播
            Uri gifuri = Uri.parse("asset:///icon_living.gif");
            // Only the live state loads the bundled animated GIF into iv_type and makes it
            // visible; the other two states hide the icon with GONE.
            PipelineDraweeController gifcontroller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setUri(gifuri)
                    .setOldController(((SimpleDraweeView) helper.getView(R.id.iv_type)).getController())
                    .setAutoPlayAnimations(true)
                    .build();
            ((SimpleDraweeView) helper.getView(R.id.iv_type)).setController(gifcontroller);
            helper.setText(R.id.tv_livetype, "直播中");
            helper.setText(R.id.tv_count, StringUtils.getRead(data.getRead()) + "观看");
            helper.setBackgroundRes(R.id.rl_livetype, R.drawable.bg_living);
            helper.setVisible(R.id.iv_type, true);
        } else if (data.getState().equals("3")) {
            helper.setText(R.id.tv_livetype, "直播回放");
            helper.setText(R.id.tv_count, StringUtils.getRead(data.getRead()) + "观看");
            helper.setBackgroundRes(R.id.rl_livetype, R.drawable.bg_live_huifang);
            helper.setGone(R.id.iv_type, false);
        }
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_live_small_item;
    }


}
