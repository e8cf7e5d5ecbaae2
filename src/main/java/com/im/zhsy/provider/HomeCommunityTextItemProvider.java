/*
 * Binds one text-only community post to the home community list row registered under the TEXT view
 * type. convert sets the author line and counters and builds the title with an optional
 * review-status prefix and keyword highlighting. It then shows the HTML message or hides it when
 * empty, toggles a type tag and makes the message open the post detail. It binds the same views as
 * HomeCommunityImageItemProvider, except for the picture grid.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeCommunityAdapter;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.ExpandTextView;
import com.umeng.analytics.MobclickAgent;

public class HomeCommunityTextItemProvider extends BaseItemProvider<CommunityInfo, BaseViewHolder> {
    boolean showDisplay;
    /**
     * A non-empty keyword switches the title to the StringUtils.getHighLightKeyWord output in red.
     */
    String keyword;
    Context context;

    public HomeCommunityTextItemProvider(Context context, String keyword, boolean showDisplay) {
        this.showDisplay = showDisplay;
        this.keyword = keyword;
        this.context = context;
    }

    @Override
    public int viewType() {
        return NewHomeCommunityAdapter.TEXT;
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityInfo data, int position) {
        ((SimpleDraweeView) helper.getView(R.id.iv_user)).setImageURI(Uri.parse(data.getAvatar())); //头像
        helper.setText(R.id.tv_name, data.getAuthor());//用户名称

        helper.setText(R.id.tv_time, TimeUtil.getTime(Long.valueOf(data.getLastpost())));//时间
        helper.setText(R.id.tv_count, data.getViews());//阅读数
        helper.setText(R.id.tv_reply, data.getReplies() > 0 ? data.getReplies() + "" : "跟帖");//回复数

        // Stays 0 unless a prefix was appended, so only posts with a recognized display order get
        // a styled span.
        int titlenameLenth = 0;
        StringBuilder builder = new StringBuilder();

        // Only when showDisplay is set: order 0 gives 【已审核】, -1 gives 【已删除】, -2 gives 【审核中】, and
        // other orders give none. Each prefix is five characters, so the span covers indices 0 to
        // 5.
        if (showDisplay) {
            if (data.getDisplayorder() == 0) {
                builder.append("【已审核】");
                titlenameLenth = builder.length();
            } else if (data.getDisplayorder() == -1) {
                builder.append("【已删除】");
                titlenameLenth = builder.length();
            } else if (data.getDisplayorder() == -2) {
                builder.append("【审核中】");
                titlenameLenth = builder.length();
            }
        }

        builder.append(data.getSubject());
        SpannableString spanTitle = new SpannableString(builder.toString());
        //修改文字颜色
        if (titlenameLenth > 0)
            spanTitle.setSpan(new MyClickText(context, data.getTid()), 0, titlenameLenth, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The highlighted path passes spanTitle.toString(), so it carries only the text; the
        // unhighlighted path keeps the prefix span.
        helper.setText(R.id.tv_title, !StringUtils.isEmpty(keyword) ? StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red), spanTitle.toString(), keyword) : spanTitle);//标题

        ExpandTextView tv_content = helper.getView(R.id.tv_content);
        // An empty message hides the view with GONE, so a recycled row does not show the previous
        // post's text.
        if (!StringUtils.isEmpty(data.getMessage())) {
            StringBuffer buffer = new StringBuffer()
                    .append(data.getMessage());
            // The layout width is the screen width minus 20dp, set before the text is given.
            tv_content.initWidth(DeviceInfoUtils.getDensityWidth(context) - DeviceInfoUtils.fromDipToPx(context, 20));
            tv_content.setCloseText(Html.fromHtml(buffer.toString()));
            tv_content.setVisibility(View.VISIBLE);
        } else
            tv_content.setVisibility(View.GONE);

        // Only forum id "362" together with a negative price shows the tag; both other branches
        // hide it with GONE.
        if ("362".equals(data.getFid())) {
            if (data.getPrice() < 0) {
                helper.setVisible(R.id.tv_type, true);
            } else
                helper.setGone(R.id.tv_type, false);
        } else
            helper.setGone(R.id.tv_type, false);

        // A fresh listener per bind captures this data, so the ActionInfo carries the current
        // post's tid; clicks on forum "362" also send an analytics event.
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionInfo action = new ActionInfo();
                action.setActiontype(ActionInfo.论坛详情);
                action.setContentid(data.getTid());
                JumpFragmentUtil.instance.startActivity(context, action);

                if ("362".equals(data.getFid())) {
                    MobclickAgent.onEvent(context, "click_home_community_mingyizhitongche");
                }
            }
        });
    }


    /**
     * Styles the status prefix in tv_54648c, fake bold and with no underline, after the superclass
     * sets its defaults.
     */
    class MyClickText extends ClickableSpan {
        private String tid;
        private Context context;

        public MyClickText(Context context, String tid) {
            this.tid = tid;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.tv_54648c));
            ds.setFakeBoldText(true);
            ds.setUnderlineText(false);
        }
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_community_text_item;
    }


}
