/*
 * Shows one reply as a single line of colored text: the author's nickname, then either the
 * replied-to nickname after a grey "回复" or nothing, then a colon and the content. onReceiveData
 * builds an HTML string of font tags and passes it through Html.fromHtml into tv_content, which
 * onFinishAddView must have found first. The inner MyClickText span styles linked text teal
 * without underline and, on tap, opens TopicDetailNewFragment with its stored id.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.activity.SharedFragmentActivity;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.fragment.TopicDetailNewFragment;
import com.im.zhsy.model.CircleReplyInfo;
import com.im.zhsy.util.StringUtils;

public class CircleReplyItem extends BaseCustomLayout implements DataReceiver<CircleReplyInfo> {
    private TextView tv_content;
    protected Context context;

    public CircleReplyItem(Context context) {
        super(context);
        this.context = context;
    }


    public CircleReplyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleReplyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(CircleReplyInfo data, Context context) {
        // "昵称回复被回复人:内容" or "昵称:内容"
        StringBuilder htmlStr = new StringBuilder();
        // A non-empty replied-to nickname selects the three-part form; otherwise only the author's
        // nickname is shown.
        if (!StringUtils.isEmpty(data.getReplynickname())) {
            // getColor returns a packed ARGB int, which is written into the color attribute as a
            // decimal number.
            htmlStr.append("<font color=" + getResources().getColor(R.color.tv3) + ">");
            // String.valueOf renders a null nickname as the text "null" instead of throwing.
            htmlStr.append(TextUtils.htmlEncode(String.valueOf(data.getNickname())));
            htmlStr.append("</font>");
            htmlStr.append("<font color=" + getResources().getColor(R.color.tv_818181) + ">");
            htmlStr.append("回复");
            htmlStr.append("</font>");
            htmlStr.append("<font color=" + getResources().getColor(R.color.tv3) + ">");
            // No valueOf is needed here because this branch runs only when the replied-to nickname
            // is non-empty.
            htmlStr.append(TextUtils.htmlEncode(data.getReplynickname()));
            htmlStr.append("</font>");
        } else {
            htmlStr.append("<font color=" + getResources().getColor(R.color.tv3) + ">");
            htmlStr.append(TextUtils.htmlEncode(String.valueOf(data.getNickname())));
            htmlStr.append("</font>");
        }

        htmlStr.append("<font color=" + getResources().getColor(R.color.tv_818181) + ">");
        // Nickname and content are escaped, so markup characters in them show as typed.
        htmlStr.append(":" + TextUtils.htmlEncode(String.valueOf(data.getContent())));
        htmlStr.append("</font>");
        tv_content.setText(Html.fromHtml(htmlStr.toString()));
    }

    @Override
    protected void onFinishAddView() {
        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_detail_reply_reply;
    }


    /**
     * Holds the id of the topic to open; the color comes from the outer view's resources, not from
     * the stored context.
     */
    class MyClickText extends ClickableSpan {//可点击的蓝色字体
        private Context context;
        private String tid;

        public MyClickText(Context context, String tid) {
            this.tid = tid;
            this.context = context;

        }


        @Override
        public void updateDrawState(TextPaint ds) {

            super.updateDrawState(ds);
            ds.setColor(CircleReplyItem.this.getContext().getResources().getColor(R.color.tv_027d8f));
            ds.setUnderlineText(false);

        }

        @Override
        public void onClick(View widget) {

            Bundle bundle = new Bundle();
            // The topic id is passed under the key "id" for the detail fragment to read.
            bundle.putString("id", tid);
            SharedFragmentActivity.startFragmentActivity(CircleReplyItem.this.getContext(), TopicDetailNewFragment.class, bundle);

        }

    }
}
