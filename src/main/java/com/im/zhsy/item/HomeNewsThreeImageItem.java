/*
 * Binds one NewsContent to a row with three thumbnails, title, label, time, read count and a
 * tv_num overlay. The thumbnails come from getExtract_thumb entries 0 to 2, so the list needs at
 * least three entries. onReceiveData depends on the views found in onFinishAddView. The action
 * type picks what tv_num shows: a video with a positive length, a gallery picture count, or
 * nothing.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.ActionInfo;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

/**
 * 三图文
 */

public class HomeNewsThreeImageItem extends BaseCustomLayout implements DataReceiver<NewsContent> {

    protected Context context;
    TextView tv_content;
    TextView tv_tag;
    TextView tv_time;
    TextView tv_count;
    private SimpleDraweeView iv_one;
    private SimpleDraweeView iv_two;
    private SimpleDraweeView iv_three;
    TextView tv_num;

    public HomeNewsThreeImageItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsThreeImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsThreeImageItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(NewsContent item, Context context) {

        // Images are bound from index 2 down to 0, but each index goes to its own view: 0 to
        // iv_one, 1 to iv_two, 2 to iv_three. Because get(2) runs first, a list shorter than three
        // throws before any view changes.
        Uri uri = Uri.parse(item.getExtract_thumb().get(2)
                + "?x-oss-process=image/resize,m_fill,w_250,h_150");
        // Each view's old controller is passed on so Fresco can reuse it for that view.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(iv_three.getController())
                .setAutoPlayAnimations(true)
                .build();
        iv_three.setController(controller);
        // Same 250 by 150 fill-crop query as the other two thumbnails.
        Uri uri1 = Uri.parse(item.getExtract_thumb().get(1)
                + "?x-oss-process=image/resize,m_fill,w_250,h_150");
        PipelineDraweeController controller1 = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(uri1)
                .setOldController(iv_two.getController())
                .setAutoPlayAnimations(true)
                .build();
        iv_two.setController(controller1);

        Uri uri2 = Uri.parse(item.getExtract_thumb().get(0)
                + "?x-oss-process=image/resize,m_fill,w_250,h_150");
        PipelineDraweeController controller2 = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(uri2)
                .setOldController(iv_one.getController())
                .setAutoPlayAnimations(true)
                .build();
        iv_one.setController(controller2);

        tv_content.setText(item.getTitle());
        if (!StringUtils.isEmpty(item.getLabelsname())) {
            tv_tag.setText(item.getLabelsname());
            tv_tag.setVisibility(View.VISIBLE);
        } else {
            tv_tag.setVisibility(View.GONE);
        }
        // Colour is chosen whether or not the tag is visible: istop 1 red, otherwise gray.
        if (item.getIstop() == 1) {
            tv_tag.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            tv_tag.setTextColor(context.getResources().getColor(R.color.tv_b2b2b2));
        }
        // A creatime of 0 or below hides the time.
        if (item.getCreatime() > 0) {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(TimeUtil.getTime(item.getCreatime()));
        } else {
            tv_time.setVisibility(View.GONE);

        }
        if (item.getRead() > 0) {
            tv_count.setText(StringUtils.getReadCount(item.getRead()) + "人浏览");
            tv_count.setVisibility(View.VISIBLE);
        } else {
            tv_count.setVisibility(View.GONE);
        }
        // Case by case: ActionInfo.视频详情 with a length above 0 shows tv_num with empty text;
        // ActionInfo.图库详情 with a non-empty count shows it, so "5" becomes "5张"; every other case
        // hides tv_num.
        if (item.getActions().getActiontype() == ActionInfo.视频详情){
            // getVideo_length must parse as a decimal integer here.
            if (Integer.valueOf(item.getExtral_parm().getVideo_length()) > 0){
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText("");
            } else {
                tv_num.setVisibility(View.GONE);
            }
        } else if (item.getActions().getActiontype() == ActionInfo.图库详情){
            // The picture count is a string, tested only for emptiness and never parsed.
            if (!StringUtils.isEmpty(item.getExtral_parm().getPic_count())){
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
        // HomeNewsThreeImageTopicItem inflates the same layout, so the two classes share these
        // view ids.
        return R.layout.fragment_home_news_item_two_item;
    }

}
