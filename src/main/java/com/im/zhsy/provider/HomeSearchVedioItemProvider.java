/*
 * Binds a video search hit under the VEDIO view type with a thumbnail, a highlighted title, the
 * time and a count line. The format of the count line depends on the video length.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeSearchDataNewsAdapter;
import com.im.zhsy.model.SearchDataInfo;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeSearchVedioItemProvider extends BaseItemProvider<SearchDataInfo, BaseViewHolder> {
    Context context;
    String keyword;

    public HomeSearchVedioItemProvider(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }


    @Override
    public void convert(BaseViewHolder helper, SearchDataInfo data, int position) {
        // An empty video_length counts as 0. Otherwise the string is parsed as an integer.
        int videoLength = StringUtils.isEmpty(data.getExtral_parm().getVideo_length()) ? 0 :Integer.valueOf(data.getExtral_parm().getVideo_length());
        // tv_count is written exactly once. With no positive length it shows the formatted read
        // count with one suffix. With a positive length it shows the raw read count with another
        // suffix, after the title and time are set.
        if (videoLength <= 0) {
            helper.setText(R.id.tv_count, StringUtils.getReadCount(data.getRead()) + "次");
        }
        ((SimpleDraweeView) helper.getView(R.id.iv_logo)).setImageURI(Uri.parse(data.getThumb() + "?x-oss-process=image/resize,m_fill,w_500,h_300"));
        helper.setText(R.id.tv_title, StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red), data.getTitle(), keyword));
        helper.setText(R.id.tv_time, TimeUtil.getTime(Long.valueOf(data.getCreatime())));
        if (videoLength > 0) {
            helper.setText(R.id.tv_count, data.getRead() + "人浏览");
        }
    }

    @Override
    public int viewType() {
        return NewHomeSearchDataNewsAdapter.VEDIO;
    }


    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_four_item;
    }
}
