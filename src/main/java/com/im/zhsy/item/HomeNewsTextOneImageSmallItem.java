/*
 * Binds one NewsContent to a row with a single small thumbnail, title, label, time and read count.
 * onReceiveData needs the views found in onFinishAddView. When the item's action type equals
 * ActionInfo.视频详情 the iv_vedio overlay is shown and tv_num depends on the video length; any other
 * type hides both overlays.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * 单图文
 */

public class HomeNewsTextOneImageSmallItem extends BaseCustomLayout implements DataReceiver<NewsContent> {

    protected Context context;
    TextView tv_content;
    TextView tv_tag;
    TextView tv_time;
    TextView tv_count;
    RelativeLayout rl_root;
    SimpleDraweeView iv_logo;
    ImageView iv_vedio;
    TextView tv_num;


    public HomeNewsTextOneImageSmallItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsTextOneImageSmallItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsTextOneImageSmallItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(NewsContent item, Context context) {

        // Requests a 250 by 150 fill crop, the same 5:3 shape as the large row at half the size.
        Uri uri = Uri.parse(item.getThumb()
                + "?x-oss-process=image/resize,m_fill,w_250,h_150");
        // Passing the old controller lets Fresco reuse it when the row is recycled for another
        // item.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(iv_logo.getController())
                .setAutoPlayAnimations(true)
                .build();
        iv_logo.setController(controller);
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
        // Both overlays are set in every branch, so a row reused after a video item does not keep
        // its video markers.
        if (item.getActions().getActiontype() == ActionInfo.视频详情) {
            iv_vedio.setVisibility(View.VISIBLE);

            // getVideo_length must hold a decimal integer string for Integer.valueOf; a length
            // above 0 shows tv_num with empty text, and 0 or below hides it.
            if (Integer.valueOf(item.getExtral_parm().getVideo_length()) > 0) {
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText("");
            } else {
                tv_num.setVisibility(View.GONE);
            }
        } else {
            iv_vedio.setVisibility(View.GONE);
            tv_num.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishAddView() {
        tv_tag = (TextView) findViewById(R.id.tv_tag);

        rl_root = (RelativeLayout) findViewById(R.id.rl_root);

        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        iv_vedio = (ImageView) findViewById(R.id.iv_vedio);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_num = (TextView) findViewById(R.id.tv_num);
    }

    @Override
    protected int getLayoutId() {
        // getLayoutId supplies the layout whose ids onFinishAddView looks up.
        return R.layout.fragment_home_news_item_one_item;
    }

}
