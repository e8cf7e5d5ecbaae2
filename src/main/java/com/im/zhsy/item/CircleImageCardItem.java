/*
 * Binds one CircleInfo post into a compact card: a single cover image, one rich-text line and a
 * count badge. onFinishAddView must have found the three views before onReceiveData runs.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.util.StringUtils;

public class CircleImageCardItem extends BaseCustomLayout implements DataReceiver<CircleInfo>{
    protected Context context;
    SimpleDraweeView iv_logo;
    TextView tv_content;
    TextView tv_num;
    public CircleImageCardItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleImageCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleImageCardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public void onReceiveData(CircleInfo data, Context context) {
        try {
            // Builds the HTML line in three parts. An optional coloured "@nickname：" prefix comes
            // first, then an optional title followed by "|", then the body with blanks removed by
            // StringUtils.replaceBlank. For example, nickname A, title T and content C gives
            // "@A：T|C", with "@A：" in the tv_54648c colour.
            StringBuilder strContent = new StringBuilder();
            if (!StringUtils.isEmpty(data.getNickname())) {
                strContent.append(
                        String.format("<font color=" + getResources().getColor(R.color.tv_54648c) + ">@%s：</font>",
                                data.getNickname()));
            }
            if (!StringUtils.isEmpty(data.getTitle())) {
                strContent.append(data.getTitle() + "|");
            }
            strContent.append(StringUtils.replaceBlank(data.getContent()));
            tv_content.setText(Html.fromHtml(strContent.toString()));
            // An empty thumbs list throws here, after the text is already set. The catch then
            // skips the lines below, so tv_num keeps whatever visibility and text it had from the
            // previous binding.
            iv_logo.setImageURI(Uri.parse(data.getThumbs().get(0)));
            if (data.getThumbs().size() > 1) {
                tv_num.setVisibility(VISIBLE);
                // The badge shows the total image count, cover included. For example, three thumbs
                // gives "+3", while one thumb hides the badge.
                tv_num.setText("+" + data.getThumbs().size());
            } else {
                tv_num.setVisibility(GONE);
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinishAddView() {
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_num = (TextView) findViewById(R.id.tv_num);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_image_card_item_item;
    }
}
