/*
 * Binds one NewsContent to a three-thumbnail row used inside a topic. The title is rendered as
 * HTML after a leading inline image, and the ImageGetter resolves that image's numeric src as a
 * drawable resource id. The thumbnails come from getExtract_thumb entries 0 to 2 and need at least
 * three entries. tv_num is chosen by getSuburl, not by the action type used in
 * HomeNewsThreeImageItem.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

/**
 * 专题内添加的三图文UI
 */

public class HomeNewsThreeImageTopicItem extends BaseCustomLayout implements DataReceiver<NewsContent> {

    protected Context context;
    TextView tv_content;
    TextView tv_tag;
    TextView tv_time;
    TextView tv_count;
    private SimpleDraweeView iv_one;
    private SimpleDraweeView iv_two;
    private SimpleDraweeView iv_three;
    TextView tv_num;

    public HomeNewsThreeImageTopicItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsThreeImageTopicItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsThreeImageTopicItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(NewsContent item, Context context) {

        // The title is appended as it is, so any markup in it is parsed by Html.fromHtml rather
        // than shown as text.
        String html = "<img src=\"2131231342\" />" + item.getTitle();
        // Html.fromHtml calls the getter once for each img tag while it builds the Spanned text,
        // before setText stores it.
        tv_content.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable;
                // Every img src reaches this getter, including any inside the title; a non-numeric
                // src or an id with no matching resource gets no drawable. Without the bounds set
                // next, the image would draw at zero size.
                try {
                    drawable = getResources().getDrawable(Integer.parseInt(source));
                } catch (NumberFormatException | Resources.NotFoundException e) {
                    return null;
                }
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//这里设置图片的大小
                return drawable;
            }
        }, null));
        // setImageURI is Fresco's shortcut, which builds the controller itself, unlike the
        // explicit builders in the other rows; the query is the same 250 by 150 fill crop.
        iv_one.setImageURI(Uri.parse(item.getExtract_thumb().get(0) + "?x-oss-process=image/resize,m_fill,w_250,h_150"));
        iv_two.setImageURI(Uri.parse(item.getExtract_thumb().get(1) + "?x-oss-process=image/resize,m_fill,w_250,h_150"));
        iv_three.setImageURI(Uri.parse(item.getExtract_thumb().get(2) + "?x-oss-process=image/resize,m_fill,w_250,h_150"));
        // An empty label hides the tag; otherwise it shows the label, red when istop is 1 and gray
        // for any other value.
        if (StringUtils.isEmpty(item.getLabelsname())) {
            tv_tag.setVisibility(View.GONE);
        } else {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(item.getLabelsname());
            if (item.getIstop() == 1) {
                tv_tag.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                tv_tag.setTextColor(context.getResources().getColor(R.color.tv_b2b2b2));
            }
        }
        if (item.getIstop() == 1) {
            tv_tag.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            tv_tag.setTextColor(context.getResources().getColor(R.color.tv_b2b2b2));
        }
        // Set without checking creatime, so a value of 0 still goes through TimeUtil.getTime.
        tv_time.setText(TimeUtil.getTime(item.getCreatime()));

        // A read count of 0 hides the view; above 0 it shows the formatted count with the "人浏览"
        // suffix.
        if (item.getRead() > 0) {
            tv_count.setText(StringUtils.getReadCount(item.getRead()) + "人浏览");
            tv_count.setVisibility(View.VISIBLE);
        } else {
            tv_count.setVisibility(View.GONE);
        }
        // Only a suburl of 2 can show tv_num, and only with a non-empty picture count: "8" shows
        // "8张". Any other suburl hides it.
        if (item.getSuburl() == 2) {
            if (!StringUtils.isEmpty(item.getExtral_parm().getPic_count())) {
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText(item.getExtral_parm().getPic_count() + "张");
            } else {
                tv_num.setVisibility(View.GONE);
            }
        } else {
            tv_num.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishAddView() {

        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_count = (TextView) findViewById(R.id.tv_count);
        iv_one = (SimpleDraweeView) findViewById(R.id.iv_one);
        iv_two = (SimpleDraweeView) findViewById(R.id.iv_two);
        iv_three = (SimpleDraweeView) findViewById(R.id.iv_three);
        tv_num = (TextView) findViewById(R.id.tv_num);
    }

    @Override
    protected int getLayoutId() {
        // HomeNewsThreeImageItem inflates this same layout, so both classes look up the same ids.
        return R.layout.fragment_home_news_item_two_item;
    }

}
