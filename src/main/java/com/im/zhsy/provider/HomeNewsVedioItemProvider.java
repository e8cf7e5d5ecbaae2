/*
 * Binds a NewsContent into a large video row. The row shows the title, tag and time, a screen-wide
 * image at a 1.67 width-to-height ratio, and a read count whose container is hidden when there are
 * no reads.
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

public class HomeNewsVedioItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;
    public HomeNewsVedioItemProvider(Context context) {
        this.context=context;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_four_item;
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.VEDIO_BIG;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {
            // A null or empty title is shown blank; the rest of the row is still bound.
            if (TextUtils.isEmpty(data.getTitle())) {
                helper.setText(R.id.tv_title, "");
            } else {
                helper.setText(R.id.tv_title, data.getTitle());
            }
            // A missing label hides the tag; otherwise an istop of 1 colours it red and any other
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
            // The time is written on every bind, with no check for a zero creatime.
            helper.setText(R.id.tv_time, TimeUtil.getTime(data.getCreatime()));
            int width= DeviceInfoUtils.getDensityWidth(context);
            // For example, a width of 720 gives (int)431.1 = 431.
            int height=(int)(width/1.67);
            FrescoUtil.instance.setImage((SimpleDraweeView) helper.getView(R.id.iv_logo), data.getThumb()+ "?x-oss-process=image/resize,m_fill,w_900", width, height);
            // The count text is always written; only the rl_look container's visibility depends on
            // reads, so a count of 0 hides the whole group.
            helper.setText(R.id.tv_count, StringUtils.getReadCount(data.getRead())+"阅");
            if (data.getRead()>0){
                helper.setVisible(R.id.rl_look,true);
            }else {
                helper.setGone(R.id.rl_look,false);
            }
        }catch (Exception e){}

    }
}
