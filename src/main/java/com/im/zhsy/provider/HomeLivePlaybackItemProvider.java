/*
 * Binds one live-replay item into a card: a title, a thumbnail loaded through a Fresco controller
 * that reuses the view's previous one, and the viewer count.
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

public class HomeLivePlaybackItemProvider extends BaseItemProvider<LiveInfo, BaseViewHolder> {
    Context context;

    public HomeLivePlaybackItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, final LiveInfo data, int position) {
        // An empty title clears the title view and the rest of the row is still bound.
        if (TextUtils.isEmpty(data.getTitle()))
            helper.setText(R.id.tv_title, "");
        else
            helper.setText(R.id.tv_title, data.getTitle());
        // The thumb URL gets a fixed resize query appended before it is parsed.
        Uri uri = Uri.parse(data.getThumb() + "?x-oss-process=image/resize,m_fill,w_900");
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(((SimpleDraweeView) helper.getView(R.id.iv_logo)).getController())
                .setAutoPlayAnimations(true)
                .build();
        ((SimpleDraweeView) helper.getView(R.id.iv_logo)).setController(controller);
        // There is no state check here; every item shows StringUtils.getRead of its count followed
        // by 观看.
        helper.setText(R.id.tv_count, StringUtils.getRead(data.getRead()) + "观看");
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_live_playback_item;
    }


}
