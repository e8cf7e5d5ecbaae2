/*
 * Binds a small video card. The root is sized to the constructor width with a 3:4 portrait ratio,
 * and the thumbnail is requested at that size through FrescoUtil. The title and the play count
 * followed by 次播放 are shown.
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
 * 视频小卡片
 */
public class VideoSmallCardItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;
    int width;
    public VideoSmallCardItemProvider(Context context,int width){
        this.context = context;
        this.width = width;
    }

    @Override
    public void convert(BaseViewHolder holder,  NewsContent data, int position) {
        // Integer math: width 300 gives 400, and width 301 gives 1204/3 = 401 with the fraction
        // dropped. Multiplying before dividing keeps more precision than width/3*4.
        int height = width * 4 / 3;
        RelativeLayout rl_root = (RelativeLayout) holder.getView(R.id.rl_root);
        ViewGroup.LayoutParams layoutParams = rl_root.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // Setting the params again makes the view request a layout pass with the new size.
        rl_root.setLayoutParams(layoutParams);
        SimpleDraweeView iv_logo = (SimpleDraweeView) holder.getView(R.id.iv_logo);
        FrescoUtil.instance.setImage(iv_logo,data.getThumb(),width,height);

        holder.setText(R.id.tv_title,data.getTitle());
        holder.setText(R.id.tv_count,StringUtils.getReadCount(data.getRead()) + "次播放");
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.vedio_card_small_item;
    }
}
