/*
 * Binds a NewsContent into a row with three thumbnails. The row shows the title, tag, time and
 * read count, then fills three image views from extract_thumb through setThumb. A tv_num badge
 * depends on the action type: ActionInfo.视频详情 checks the video length, and ActionInfo.图库详情 shows
 * the picture count.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.FrescoUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.util.UIUtils;

import java.util.List;

public class HomeNewsThreeImageItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;
    public HomeNewsThreeImageItemProvider(Context context) {
        this.context=context;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_two_item;
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.THREE_IMAGE;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {
            // A null or empty title binds as empty text, and the rest of the row is still bound.
            helper.setText(R.id.tv_content, TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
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
            // A creatime of 0 hides the time view.
            if (data.getCreatime()==0){
                helper.setGone(R.id.tv_time,false);
            }else {
                helper.setVisible(R.id.tv_time,true);
                helper.setText(R.id.tv_time, TimeUtil.getTime(data.getCreatime()));
            }
            if (data.getRead()>0){
                helper.setVisible(R.id.tv_count,true);
                // A positive read count is shown followed by "人阅"; zero or less hides it.
                helper.setText(R.id.tv_count,StringUtils.getReadCount(data.getRead())+"人阅");
            }else {
                helper.setGone(R.id.tv_count,false);
            }
            // extract_thumb may hold fewer than three entries; a missing entry clears its image.
            setThumb(helper, R.id.iv_three, data.getExtract_thumb(), 2);
            setThumb(helper, R.id.iv_two, data.getExtract_thumb(), 1);
            setThumb(helper, R.id.iv_one, data.getExtract_thumb(), 0);
            if (data.getActions().getActiontype()==ActionInfo.视频详情){
                // Integer.valueOf throws on text that is not a number, and the catch below ends
                // binding with tv_num left as it was.
                if (Integer.valueOf(data.getExtral_parm().getVideo_length())>0){
                    helper.setVisible(R.id.tv_num,true);
                    helper.setText(R.id.tv_num,"");//时间
                }else {
                    helper.setGone(R.id.tv_num,false);//时间
                }
            }else if (data.getActions().getActiontype()==ActionInfo.图库详情){
                // A non-empty pic_count is shown with "张" appended, for example "8" gives "8张".
                if (!StringUtils.isEmpty(data.getExtral_parm().getPic_count())){
                    helper.setVisible(R.id.tv_num,true);
                    helper.setText(R.id.tv_num,data.getExtral_parm().getPic_count()+"张");
                }else {
                    helper.setGone(R.id.tv_num,false);
                }
            }else {
                helper.setGone(R.id.tv_num,false);//时间
            }
        }catch (Exception e){}

    }

    /**
     * Loads thumbs[index] at 250 by 150 when the list has that entry, and clears the view
     * otherwise. For example, with two thumbs, index 2 is cleared, so a recycled view shows no
     * image from an earlier row.
     */
    private void setThumb(BaseViewHolder helper, int viewId, List<String> thumbs, int index) {
        SimpleDraweeView view = (SimpleDraweeView) helper.getView(viewId);
        if (thumbs != null && thumbs.size() > index) {
            FrescoUtil.instance.setImage(view, thumbs.get(index), 250, 150);
        } else {
            // The cast chooses the Uri overload of setImageURI, since a bare null would also match
            // the String overload.
            view.setImageURI((Uri) null);
        }
    }
}
