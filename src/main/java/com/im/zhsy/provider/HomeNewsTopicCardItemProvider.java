/*
 * Binds a topic card. The card title comes from the item, and the content text, optional image,
 * author and time come from its dynamic object. The content is passed through replaceBlank and
 * then parsed as HTML before it is shown.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Html;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeNewsAdapter;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class HomeNewsTopicCardItemProvider extends BaseItemProvider<NewsContent, BaseViewHolder> {

    Context context;
    public HomeNewsTopicCardItemProvider(Context context) {
        this.context=context;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_news_item_topiccard_item;
    }

    @Override
    public int viewType() {
        return NewHomeNewsAdapter.TOPIC;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsContent data, int position) {
        try {
            helper.setText(R.id.tv_title, data.getTitle());
            // When the dynamic title is not empty, the title and content are joined with "|", so
            // title "A" and content "B" give "A|B".
            if (!StringUtils.isEmpty(data.getDynamic().getTitle())) {
                helper.setText(R.id.tv_content, Html.fromHtml(StringUtils.replaceBlank(data.getDynamic().getTitle()+ "|"+data.getDynamic().getContent())));
            }else {
                helper.setText(R.id.tv_content, Html.fromHtml(StringUtils.replaceBlank(data.getDynamic().getContent())));
            }
            // A non-empty thumb is loaded straight from its parsed Uri and the image is shown; an
            // empty thumb hides the view.
            if (!StringUtils.isEmpty(data.getDynamic().getThumb())) {
                ((SimpleDraweeView)helper.getView(R.id.iv_logo)).setImageURI(Uri.parse(data.getDynamic().getThumb()));
                helper.setVisible(R.id.iv_logo,true);
            }else {
                helper.setGone(R.id.iv_logo,false);
            }
            helper.setText(R.id.tv_author,data.getDynamic().getNickname());
            helper.setText(R.id.tv_time, TimeUtil.getTime(data.getDynamic().getAddtime()));
        }catch (Exception e){}

    }

}
