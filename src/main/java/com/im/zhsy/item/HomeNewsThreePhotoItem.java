/*
 * Binds one NewsContent to a topic row of three photos plus title, label, time, read count and a
 * picture-count overlay. Rather than a URL resize query, it loads each photo from its unmodified
 * URL with Fresco ResizeOptions sized from the screen width. That size is computed in
 * onFinishAddView, which also fixes each view's aspect ratio, so onReceiveData must run after it.
 * The thumbnails come from getExtract_thumb entries 0 to 2.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.util.TimeUtil;

/**
 * 专题内添加的三图UI
 */

public class HomeNewsThreePhotoItem extends BaseCustomLayout implements DataReceiver<NewsContent> {

    /**
     * Set by each constructor; onReceiveData uses its own context parameter, which shadows this
     * field.
     */
    protected Context context;
    TextView tv_content;
    TextView tv_tag;
    TextView tv_time;
    TextView tv_count;
    private SimpleDraweeView iv_one;
    private SimpleDraweeView iv_two;
    private SimpleDraweeView iv_three;
    TextView tv_num;
    /**
     * Decode width for each photo, two thirds of the screen width; 0 until onFinishAddView runs.
     */
    private int width;
    /**
     * Decode height for each photo, three fifths of width.
     */
    private int height;

    public HomeNewsThreePhotoItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsThreePhotoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsThreePhotoItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(NewsContent item, Context context) {

        // The three photos, decoded at the width and height set in onFinishAddView.
        SimpleDraweeView[] photos = {iv_one, iv_two, iv_three};
        // Index i pairs photo view i with thumbnail i, so the list needs at least three entries;
        // get(i) throws on a shorter list after earlier views were already updated.
        for (int i = 0; i < photos.length; i++) {
            // ResizeOptions asks Fresco to decode near width by height instead of at the image's
            // full size.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getExtract_thumb().get(i)))
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
            // The old controller is passed on so Fresco can reuse it when the row is rebound.
            photos[i].setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(photos[i].getController()).setImageRequest(request).build());
        }
        tv_content.setText(item.getTitle());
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
        // Set without checking creatime, so 0 still goes through TimeUtil.getTime and stays
        // visible.
        tv_time.setText(TimeUtil.getTime(item.getCreatime()));

        if (item.getRead() > 0) {
            tv_count.setText(StringUtils.getReadCount(item.getRead()) + "人浏览");
            tv_count.setVisibility(View.VISIBLE);
        } else {
            tv_count.setVisibility(View.GONE);
        }
        // Only a suburl of 2 can show tv_num, and only with a non-empty picture count: "6" becomes
        // "6张". Any other case hides it.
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
        // SimpleDraweeView aspect ratio is width over height, so a view 300 wide is laid out about
        // 300 / 1.67 ≈ 180 tall.
        iv_one.setAspectRatio(1.67f);
        iv_two = (SimpleDraweeView) findViewById(R.id.iv_two);
        iv_two.setAspectRatio(1.67f);
        iv_three = (SimpleDraweeView) findViewById(R.id.iv_three);
        iv_three.setAspectRatio(1.67f);
        tv_num = (TextView) findViewById(R.id.tv_num);
        // Worked through with integer division: a width of 1080 gives 1080 * 2 / 3 = 720, then 720
        // * 3 / 5 = 432.
        width = DeviceInfoUtils.getDensityWidth(getContext()) * 2 / 3;
        height = width * 3 / 5;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item_threephoto_item;
    }

}
