/*
 * Binds a NewsContent into a large photo row. The image is as wide as the screen with a 1.67
 * width-to-height ratio, and the title, tag, time, read count and picture count are shown under
 * it. Only the tag has a hidden state; the other text views are always written.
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
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.util.UIUtils;

public class HomeNewsPhotoItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;
    public HomeNewsPhotoItemProvider(Context context) {
        this.context=context;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_photo_item;
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.ONE_IMAGE_BIG_PHOTO;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {
            int width= DeviceInfoUtils.getDensityWidth(context);
            // The height follows the width at a ratio of 1.67, for example a width of 1080 gives
            // (int)646.7 = 646.
            int height=(int)(width/1.67);
            // A resize query is appended to the thumb URL before it goes to FrescoUtil with the
            // computed size.
            FrescoUtil.instance.setImage((SimpleDraweeView) helper.getView(R.id.iv_logo), data.getThumb()+ "?x-oss-process=image/resize,m_fill,w_900", width, height);
            helper.setText(R.id.tv_content, data.getTitle());
            // A missing label hides the tag. Otherwise an istop of 1 colours it red and any other
            // value grey.
            if (StringUtils.isEmpty(data.getLabelsname())){
                helper.setGone(R.id.tv_tag,false);
            }else {
                helper.setVisible(R.id.tv_tag,true);
                helper.setText(R.id.tv_tag,data.getLabelsname());
                if (data.getIstop()==1){
                    helper.setTextColor(R.id.tv_tag, UIUtils.getColor(R.color.red));
                }else {
                    helper.setTextColor(R.id.tv_tag, UIUtils.getColor(R.color.tv_b2b2b2));
                }
            }
            // Time, read count and picture count are set with no visibility checks. A null
            // getExtral_parm leaves the picture count empty.
            helper.setText(R.id.tv_time, TimeUtil.getTime(data.getCreatime()));
            // The read count is shown even when it is 0, followed by "人浏览".
            helper.setText(R.id.tv_count, StringUtils.getReadCount(data.getRead())+"人浏览");
            helper.setText(R.id.tv_photoCount, data.getExtral_parm() == null ? "" : data.getExtral_parm().getPic_count()+"张");
        }catch (Exception e){}

    }
}
