/*
 * Builds a question row that also shows a reply, for the adapter's REPLY view type. The title is
 * built as in the plain question row: an optional review-status tag coloured by MyClickText, an
 * optional keyword highlight, and an icon drawn over the placeholder "logo". Below it go the time,
 * a replied or pending badge chosen by price, author, reply count and avatar. Last comes the reply
 * line, with the reply author in bold followed by ":" and the message text. getReply() must be
 * non-null for every item given to this provider.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.NewHomeAskGovermentAdapter;
import com.im.zhsy.model.CommunityInfo;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

public class AskGovermentReplyItemProvider extends BaseItemProvider<CommunityInfo, BaseViewHolder> {
    Context context;
    boolean showDisplay;
    String keyword;

    public AskGovermentReplyItemProvider(Context context, boolean showDisplay, String keyword) {
        this.context = context;
        this.showDisplay = showDisplay;
        this.keyword = keyword;
    }

    @Override
    public int viewType() {
        return NewHomeAskGovermentAdapter.REPLY;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_ask_government_reply_item;
    }


    @Override
    public void convert(BaseViewHolder helper, CommunityInfo data, int position) {
        String displayString = "";
        int endIndex = 0;

        // Only displayorder 0, -1 and -2 yield a tag. Other values keep displayString empty, so
        // endIndex stays 0 and no span is set.
        if (showDisplay) {
            if (data.getDisplayorder() == 0) {
                displayString = "【已审核】";
            } else if (data.getDisplayorder() == -1) {
                displayString = "【已删除】";
            } else if (data.getDisplayorder() == -2) {
                displayString = "【审核中】";
            }
            // For displayorder -2, the tag "【审核中】" is 5 characters long, so the span runs from 0
            // to 5.
            endIndex = displayString.length();
        }

        StringBuilder primStr = new StringBuilder();
        primStr.append(displayString);
        primStr.append(data.getSubject());

        SpannableString tspanBuilder = new SpannableString(primStr.toString());
        if (endIndex > 0) {
            tspanBuilder.setSpan(new MyClickText(context, data.getTid()), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The highlighter receives the plain text via toString(), and its return value becomes the
        // new tspanBuilder.
        if (!StringUtils.isEmpty(keyword)) {
            tspanBuilder = StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red), tspanBuilder.toString(), keyword);
        }

        TextView tvTital = helper.getView(R.id.tv_title);
        SpannableString logoSp = new SpannableString("logo");
        // The 4 placeholder characters are all covered by the ImageSpan and are drawn as the icon.
        int logoLength = logoSp.length();
        //   能为外层的buider对象插入图片
        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_mingyi_ask);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //用图片替换字符串  用ImageSpan.ALIGN_BASELINE参数进行图片与文字的对齐方式
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        logoSp.setSpan(span, 0, logoLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // setText followed by append keeps the icon in front of the title.
        tvTital.setText(logoSp);
        tvTital.append(tspanBuilder);

        helper.setText(R.id.tv_time, TimeUtil.getUnitDateTime(data.getDateline()));
        TextView tvType = helper.getView(R.id.tv_type);
        // A negative price selects "已回复" on a red filled badge with white text. Any other price
        // selects "待回复" on an outlined badge.
        if (data.getPrice() < 0) {
            tvType.setText("已回复");
            tvType.setBackground(context.getResources().getDrawable(R.drawable.button_red_radio_48));
            tvType.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tvType.setText("待回复");
            tvType.setBackground(context.getResources().getDrawable(R.drawable.button_81_empty_radio_48));
            tvType.setTextColor(context.getResources().getColor(R.color.tv9));
        }
        helper.setText(R.id.tv_name, data.getAuthor());
        helper.setText(R.id.tv_reply, data.getReplies() + "");
        // The query suffix requests an avatar resized to a width of 100 pixels.
        Uri uri = Uri.parse(data.getAvatar() + "?x-oss-process=image/resize,m_fill,w_100");
        SimpleDraweeView view = helper.getView(R.id.iv_user);
        view.setImageURI(uri);


        TextView textView = helper.getView(R.id.tv_content);
        // SpannableString needs non-null text, so the reply and its author must both be present.
        SpannableString spanString = new SpannableString(data.getReply().getAuthor());
        int authorLenght = spanString.length();
        // Two spans over the same range make the reply author both tv0-coloured and bold.
        ForegroundColorSpan colonSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.tv0));
        spanString.setSpan(colonSpan, 0, authorLenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spanString.setSpan(styleSpan, 0, authorLenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
        String messageString = data.getReply().getMessage();
        // The Spanned returned by Html.fromHtml is joined to ":" by string concatenation, so only
        // its text content is appended. For example, "<b>ok</b>" shows as ":ok" without bold.
        textView.append(":" + Html.fromHtml(StringUtils.replaceBlank(messageString)));

    }

    /**
     * A span that colours the status tag tv_54648c, fake-bold and without underline.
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
            // The default span styling is applied first and then overridden by the lines that
            // follow.
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.tv_54648c));
            ds.setFakeBoldText(true);//设置字体
            ds.setUnderlineText(false); //设置下划线
        }
    }
}
