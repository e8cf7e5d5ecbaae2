/*
 * Binds one community post to the one-image row of the home community list, registered under the
 * ONE_IMAGE view type. convert fills the author line and counters, builds a title with an optional
 * styled review-status prefix, shows the HTML message in an ExpandTextView, toggles a type tag and
 * fills a MultiImageView with the attachments. Tapping the message opens the post detail, and
 * tapping a picture opens ImageListFragment at that picture.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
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
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.NewHomeCommunityAdapter;
import com.im.zhsy.fragment.ImageListFragment;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.JumpFragmentUtil;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;
import com.im.zhsy.view.ExpandTextView;
import com.im.zhsy.view.MultiImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HomeCommunityImageItemProvider extends BaseItemProvider<CommunityInfo, BaseViewHolder> {
    /**
     * When true, the post's display order adds a status prefix to the title; when false the title
     * is the subject alone.
     */
    boolean showDisplay;
    String keyword;
    Context context;

    public HomeCommunityImageItemProvider(Context context, String keyword, boolean showDisplay) {
        this.showDisplay = showDisplay;
        this.keyword = keyword;
        this.context = context;
    }

    @Override
    public int viewType() {
        return NewHomeCommunityAdapter.ONE_IMAGE;
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityInfo data, int position) {
        ((SimpleDraweeView) helper.getView(R.id.iv_user)).setImageURI(Uri.parse(data.getAvatar())); //头像
        helper.setText(R.id.tv_name, data.getAuthor());//用户名称

        helper.setText(R.id.tv_time, TimeUtil.getTime(Long.valueOf(data.getLastpost())));//时间
        helper.setText(R.id.tv_count, data.getViews());//阅读数
        // A count of 0 or less shows the word 跟帖; 3 replies shows "3".
        helper.setText(R.id.tv_reply, data.getReplies() > 0 ? data.getReplies() + "" : "跟帖");//回复数

        int titlenameLenth = 0;
        StringBuilder builder = new StringBuilder();

        if (showDisplay) {
            // Display order 0, -1 and -2 map to the reviewed, deleted and under-review prefixes,
            // and any other value adds none. Each prefix is five characters, so order -2 with
            // subject "Hi" gives "【审核中】Hi" with titlenameLenth 5.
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
        // With a non-empty keyword, the plain string of the title goes through getHighLightKeyWord
        // with the red color; with no keyword, the SpannableString carrying the prefix style is
        // shown as is.
        helper.setText(R.id.tv_title, !StringUtils.isEmpty(keyword) ? StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red), spanTitle.toString(), keyword) : spanTitle);//标题

        ExpandTextView tv_content = helper.getView(R.id.tv_content);
        if (!StringUtils.isEmpty(data.getMessage())) {
            StringBuffer buffer = new StringBuffer()
                    .append(data.getMessage());
            tv_content.initWidth(DeviceInfoUtils.getDensityWidth(context) - DeviceInfoUtils.fromDipToPx(context, 20));
            tv_content.setCloseText(Html.fromHtml(buffer.toString()));
            tv_content.setVisibility(View.VISIBLE);
        } else
            tv_content.setVisibility(View.GONE);

        // The type tag shows only for forum id "362" with a negative price; every other post hides
        // it with GONE, which also resets a recycled row.
        if ("362".equals(data.getFid())) {
            if (data.getPrice() < 0) {
                helper.setVisible(R.id.tv_type, true);
            } else
                helper.setGone(R.id.tv_type, false);
        } else
            helper.setGone(R.id.tv_type, false);

        // A new listener is set on each bind and captures this row's data, so a recycled view
        // opens the post it now shows; posts in forum "362" also log an analytics event.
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

        MultiImageView ml_photo = helper.getView(R.id.ml_photo);
        ml_photo.initWidth(DeviceInfoUtils.getDensityWidth(context) - DeviceInfoUtils.fromDipToPx(context, 20));
        ml_photo.setList(data.getAttachments());
        ml_photo.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The whole attachment list and the tapped index go to ImageListFragment under the
                // keys data and pos.
                bundle.putStringArrayList("data", (ArrayList<String>) data.getAttachments());
                bundle.putInt("pos", position);
                SharedFragmentActivity.startFragmentActivity(context, ImageListFragment.class, bundle);
            }
        });
    }

    /**
     * Draws the status prefix in the tv_54648c color, fake bold and without underline;
     * super.updateDrawState runs first, so these settings override the defaults it applies.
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
        return R.layout.fragment_home_community_oneimage_item;
    }


}
