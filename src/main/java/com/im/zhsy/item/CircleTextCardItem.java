/*
 * Renders a circle post as one line of text parsed by Html.fromHtml: an optional colored
 * "@nickname：", an optional title followed by "|", then the content with blanks removed by
 * StringUtils.replaceBlank. None of the three parts is HTML-encoded, so any markup they contain is
 * interpreted rather than shown as typed.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.util.StringUtils;

public class CircleTextCardItem extends BaseCustomLayout implements DataReceiver<CircleInfo> {
    protected Context context;
    TextView tv_content;

    public CircleTextCardItem(Context context) {
        super(context);
        this.context = context;
    }


    public CircleTextCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleTextCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public void onReceiveData(CircleInfo data, Context context) {
        // Any exception, such as from null data, is printed and the text view keeps its previous
        // contents.
        try {
            StringBuilder htmlStr = new StringBuilder();
            if (!StringUtils.isEmpty(data.getNickname())) {
                htmlStr.append("<font color=" + getResources().getColor(R.color.tv_54648c) + ">@" + data.getNickname() + "：" + "</font>");
            }
            if (!StringUtils.isEmpty(data.getTitle())) {
                // The "|" separates the title from the content that follows.
                htmlStr.append(data.getTitle() + "|");
            }
            htmlStr.append(StringUtils.replaceBlank(data.getContent()));
            tv_content.setText(Html.fromHtml(htmlStr.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinishAddView() {
        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_text_card_item_item;
    }


}
