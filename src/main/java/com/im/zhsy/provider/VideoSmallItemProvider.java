/*
 * Binds a small-screen video tile like the card variant: a 3:4 portrait root sized from the
 * constructor width, with a thumbnail fetched at that size. The counters show reads with 阅 and
 * comments with 评 instead of a play count.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.FrescoUtil;
import com.im.zhsy.util.StringUtils;

/**
 * 小屏视频
 */
public class VideoSmallItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;
    int width;
    public VideoSmallItemProvider(Context context, int width){
        this.context = context;
        this.width = width;
    }

    @Override
    public void convert(BaseViewHolder holder, NewsContent data, int position) {
        // Width 240 gives 320. Integer rounding drops fractions, so width 250 gives 1000/3 = 333.
        int height = width * 4 / 3;
        RelativeLayout rl_root = (RelativeLayout) holder.getView(R.id.rl_root);
        ViewGroup.LayoutParams layoutParams = rl_root.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        rl_root.setLayoutParams(layoutParams);
        SimpleDraweeView iv_logo = (SimpleDraweeView) holder.getView(R.id.iv_logo);
        // The image gets the same width and height just applied to the root, so the thumbnail
        // matches the tile.
        FrescoUtil.instance.setImage(iv_logo,data.getThumb(),width,height);

        holder.setText(R.id.tv_title,data.getTitle());
        holder.setText(R.id.tv_count,StringUtils.getReadCount(data.getRead()) + "阅");
        // Comments go through StringUtils.getReadCount too, so they use the same formatting as the
        // read count.
        holder.setText(R.id.tv_comment,StringUtils.getReadCount(data.getComments()) + "评");
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_main_vedio_small_item_item;
    }
}
