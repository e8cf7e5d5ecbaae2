/*
 * Binds a NewsContent into a text-only row with the title, a tag, a time or source line and a read
 * count. The istop flag drives both the tag colour and what the time view shows. Each optional
 * view is shown or hidden on every bind, so recycled rows keep no stale state.
 */
package com.im.zhsy.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.util.UIUtils;

public class HomeNewsTextItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;
    public HomeNewsTextItemProvider(Context context) {
        this.context=context;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_text_item;
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.TEXT;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {
            // A null or empty title binds as empty text, and the rest of the row is still bound.
            helper.setText(R.id.tv_content, data.getTitle());
            // A missing label hides the tag; otherwise istop decides between red and grey.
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
            // When istop is 1, tv_time is shown with the source instead of a time.
            // Otherwise, a creatime of 0 hides it.
            if (data.getIstop()==1){
                helper.setVisible(R.id.tv_time,true);
                helper.setText(R.id.tv_time, data.getSource());
            }else {
                if (data.getCreatime()==0){
                    helper.setGone(R.id.tv_time,false);
                }else {
                    helper.setVisible(R.id.tv_time,true);
                    helper.setText(R.id.tv_time, TimeUtil.getTime(data.getCreatime()));
                }
            }
            // Only a positive read count is shown, formatted by getReadCount and followed by "阅".
            if (data.getRead()>0){
                helper.setVisible(R.id.tv_count,true);
                helper.setText(R.id.tv_count, StringUtils.getReadCount(data.getRead())+"阅");
            }else {
                helper.setGone(R.id.tv_count,false);
            }
        }catch (Exception e){}
    }
}
