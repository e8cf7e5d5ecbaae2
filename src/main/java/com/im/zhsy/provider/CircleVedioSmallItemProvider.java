/*
 * Binds one circle post that has a video into a small list row: a title line made of an optional
 * #topic# tag plus the post text, a video snapshot as the thumbnail, and the like and reply
 * counts. The topic tag is a ClickableSpan that opens the topic detail. A tap anywhere else on the
 * title opens the post detail. Both go through JumpFragmentUtil with an ActionInfo.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class CircleVedioSmallItemProvider extends BaseItemProvider<CircleInfo, BaseViewHolder> {

    /**
     * Used for resources, the analytics event and navigation, both here and in each MyClickText
     * span.
     */
    Context context;
    public CircleVedioSmallItemProvider(Context context){
        this.context = context;
    }
    @Override
    public void convert(BaseViewHolder holder, final CircleInfo data, int position) {
        TextView tv = holder.getView(R.id.tv_title);
        StringBuilder builder = new StringBuilder();
        // t is the end of the topic span: the title length plus the two '#' characters. For
        // example, title "abc" gives "#abc#" and t = 5. It stays 0 when there is no title, so no
        // span is set.
        int t = 0;
        if (!StringUtils.isEmpty(data.getTtitle())){
            builder.append("#"+data.getTtitle()+"#");
            t = data.getTtitle().length()+2;
        }
        builder.append(data.getContent());
        SpannableString spanna = new SpannableString(StringUtils.getContent(builder.toString()));
        if (t>0){
            spanna.setSpan(new MyClickText(context,data.getTid()),0,t, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the span's onClick would never receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Empty text hides the title view rather than leaving a blank gap.
        if (spanna.length()>0){
            tv.setText(spanna);
            tv.setVisibility(View.VISIBLE);
        }else {
            tv.setVisibility(View.GONE);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the topic span passes through LinkMovementMethod, which leaves a
                // selection in the text, so getSelectionStart is not -1 and the post-detail jump
                // is skipped. Only taps outside the span open the post.
                if (((TextView) v).getSelectionStart() != -1) {
                    return;
                }
                MobclickAgent.onEvent(context,"click_circle_detail");
                ActionInfo actionInfo = new ActionInfo();
                actionInfo.setContentid(data.getId());
                actionInfo.setActiontype(ActionInfo.动态详情);
                JumpFragmentUtil.instance.startActivity(context,actionInfo);
            }
        });
        SimpleDraweeView iv = holder.getView(R.id.iv_logo);
        // The query asks the storage service for a JPEG snapshot frame of the video, which is
        // shown as the thumbnail instead of loading the video itself.
        iv.setImageURI(Uri.parse(data.getVideos()+"?x-oss-process=video/snapshot,t_3000,f_jpg,m_fast,ar_auto"));
        // Counts above zero are formatted by StringUtils.getReadCount. A zero count shows a fixed
        // label instead of "0".
        if (data.getPraisecount()>0) {
            holder.setText(R.id.tv_comment, StringUtils.getReadCount(data.getPraisecount()));
        }else {
            holder.setText(R.id.tv_comment,"点赞");
        }
        if (data.getReplycount() > 0) {
            holder.setText(R.id.tv_count,StringUtils.getReadCount(data.getReplycount()));
        }else {
            holder.setText(R.id.tv_count,"评论");
        }
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_circle_vedio_small_item_item;
    }

    /**
     * Span over the #topic# prefix that keeps the topic id. A tap opens the topic detail, with tid
     * as the content id and ActionInfo.话题详情 as the action type.
     */
    class MyClickText extends ClickableSpan {
        private Context context;
        private String tid;
        public MyClickText(Context context,String tid) {
            this.tid = tid;
            this.context = context;
        }

        // topic tag: white, bold, no underline
        @Override
        public void updateDrawState(TextPaint ds) {
            // super sets the default link colour and underline first, so the three lines after it
            // override those defaults.
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.white));
            ds.setFakeBoldText(true);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.setContentid(tid);
            actionInfo.setActiontype(ActionInfo.话题详情);
            JumpFragmentUtil.instance.startActivity(context,actionInfo);
        }
    }
}
