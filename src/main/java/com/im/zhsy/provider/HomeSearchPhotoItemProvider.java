/*
 * Binds a search hit as a photo row under the PHOTO view type, with the search keyword highlighted
 * in red inside the title. The Context supplies colours. The keyword is set only in the
 * constructor, so a different keyword means constructing another provider.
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

public class HomeSearchPhotoItemProvider extends BaseItemProvider<SearchDataInfo, BaseViewHolder> {
    Context context;
    String keyword;

    public HomeSearchPhotoItemProvider(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }


    @Override
    public void convert(BaseViewHolder helper, SearchDataInfo data, int position) {
        ((SimpleDraweeView) helper.getView(R.id.iv_logo)).setImageURI(Uri.parse(data.getThumb() + "?x-oss-process=image/resize,m_fill,w_500,h_300"));
        if (!StringUtils.isEmpty(data.getLabelsname())) {
            helper.setText(R.id.tv_tag, data.getLabelsname());
            helper.setVisible(R.id.tv_tag, true);
        } else {
            helper.setGone(R.id.tv_tag, false);
        }
        // suburl 3 turns the tag red and hides the view count. Other values show the count and do
        // not set a tag colour.
        if (data.getSuburl() == 3) {
            helper.setTextColor(R.id.tv_tag, context.getResources().getColor(R.color.red));
            helper.setGone(R.id.tv_count, false);
        } else {
            helper.setVisible(R.id.tv_count, true);
        }
        helper.setText(R.id.tv_content, StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red), data.getTitle(), keyword));
        helper.setText(R.id.tv_time, TimeUtil.getTime(Long.valueOf(data.getCreatime())));
        helper.setText(R.id.tv_count, data.getRead() + "人浏览");
        // The photo-count badge shows pic_count followed by a unit only when extral_parm carries a
        // non-empty count. Otherwise the badge is hidden.
        if (!StringUtils.isEmpty(data.getExtral_parm().getPic_count())) {
            helper.setText(R.id.tv_photoCount, data.getExtral_parm().getPic_count() + "张");
            helper.setVisible(R.id.tv_photoCount, true);
        } else {
            helper.setGone(R.id.tv_photoCount, false);
        }
    }

    @Override
    public int viewType() {
        return NewHomeSearchDataNewsAdapter.PHOTO;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_photo_item;
    }
}
