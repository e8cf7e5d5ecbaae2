/*
 * Builds a text question row in the ask-government list for the adapter's TEXT view type. convert
 * builds the title in three layers: an optional review-status tag coloured by MyClickText, an
 * optional keyword highlight, and a leading icon drawn by an ImageSpan over the placeholder
 * "logo". It then sets the time, a replied or pending badge chosen by price, the author, the reply
 * count and a resized avatar. showDisplay and keyword come from the constructor and apply to every
 * row this provider binds.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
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

public class AskGovermentItemProvider extends BaseItemProvider<CommunityInfo, BaseViewHolder> {
    Context context;
    /**
     * When true, the title is prefixed with a review-status tag chosen from displayorder.
     */
    boolean showDisplay;
    String keyword;

    public AskGovermentItemProvider(Context context, boolean showDisplay, String keyword) {
        this.context = context;
        this.showDisplay = showDisplay;
        this.keyword = keyword;
    }

    @Override
    public int viewType() {
        return NewHomeAskGovermentAdapter.TEXT;
    }

    @Override
    public int layout() {
        return R.layout.fragment_home_ask_government_item;
    }


    @Override
    public void convert(BaseViewHolder helper, CommunityInfo data, int position) {
        String displayString = "";
        int endIndex = 0;

        // Only displayorder 0, -1 and -2 produce a tag. Any other value leaves displayString empty
        // and endIndex 0, so no span is attached.
        if (showDisplay) {
            if (data.getDisplayorder() == 0) {
                displayString = "【已审核】";
            } else if (data.getDisplayorder() == -1) {
                displayString = "【已删除】";
            } else if (data.getDisplayorder() == -2) {
                displayString = "【审核中】";
            }
            // For displayorder 0, the tag "【已审核】" has length 5, so the coloured span covers
            // characters 0 to 5 of the title.
            endIndex = displayString.length();
        }

        StringBuilder primStr = new StringBuilder();
        primStr.append(displayString);
        primStr.append(data.getSubject());

        SpannableString tspanBuilder = new SpannableString(primStr.toString());
        if (endIndex > 0) {
            tspanBuilder.setSpan(new MyClickText(context, data.getTid()), 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The highlighter is given the plain text from toString(), and its result replaces
        // tspanBuilder.
        if (!StringUtils.isEmpty(keyword)) {
            tspanBuilder = StringUtils.getHighLightKeyWord(context.getResources().getColor(R.color.red), tspanBuilder.toString(), keyword);
        }

        TextView tvTital = helper.getView(R.id.tv_title);
        SpannableString logoSp = new SpannableString("logo");
        // "logo" has 4 characters, and the ImageSpan covers all of them, so they are drawn as the
        // icon instead of as text.
        int logoLength = logoSp.length();
        //   能为外层的buider对象插入图片
        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_mingyi_ask);
        // An ImageSpan draws its drawable within the drawable's bounds, so the bounds are set to
        // the intrinsic size before the span is created.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //用图片替换字符串  用ImageSpan.ALIGN_BASELINE参数进行图片与文字的对齐方式
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        logoSp.setSpan(span, 0, logoLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // setText places the icon first, and append then adds the status tag and subject after it.
        tvTital.setText(logoSp);
        tvTital.append(tspanBuilder);

        helper.setText(R.id.tv_time, TimeUtil.getUnitDateTime(data.getDateline()));
        TextView tvType = helper.getView(R.id.tv_type);
        // A negative price marks the question as answered, shown as "已回复" on a filled red badge.
        // Zero or more shows "待回复" on an outlined badge with tv9 text.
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
        // The appended query asks the image service for a filled resize 100 pixels wide.
        Uri uri = Uri.parse(data.getAvatar() + "?x-oss-process=image/resize,m_fill,w_100");
        SimpleDraweeView view = helper.getView(R.id.iv_user);
        view.setImageURI(uri);

    }

    /**
     * A span used to style the status tag: it draws in tv_54648c, fake-bold, with no underline.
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
            // super runs first to apply the default span styling, which the next three lines
            // override.
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.tv_54648c));
            ds.setFakeBoldText(true);//设置字体
            ds.setUnderlineText(false); //设置下划线
        }
    }
}
