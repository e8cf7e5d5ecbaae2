/*
 * Fills one compact live-stream news card with a downscaled cover, the title, a status label, a
 * count and, for some states, a start-time line. onFinishAddView binds the views from the layout,
 * and onReceiveData fills them from a NewsContent.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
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

public class HomeNewsLiveSmallItem extends BaseCustomLayout implements DataReceiver<NewsContent> {
    private SimpleDraweeView iv_logo;
    private TextView tv_title;
    private TextView tv_count;
    private TextView tv_livetype;
    private TextView tv_startime;
    private RelativeLayout rl_root;

    int width;
    int height;

    protected Context context;

    public HomeNewsLiveSmallItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsLiveSmallItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsLiveSmallItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public void onReceiveData(NewsContent data, Context context) {
        // The cover is decoded at 116×70dp converted to pixels (for example 348×210 px at 3x
        // density), so a large source image is not decoded at full size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getThumb()))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context, 116),
                        DeviceInfoUtils.fromDipToPx(context, 70))).build();
        // Reusing the old controller lets rebinding swap the image in place; the attached listener
        // is the base class with no overrides.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(iv_logo.getController()).setControllerListener(new BaseControllerListener<>()).setImageRequest(request).build();
        iv_logo.setController(controller);
        tv_title.setText(data.getTitle());

        // All three known states set the label and a count with the same suffix. The start-time
        // line is shown for "1" and "3" and hidden for "2", although its text is set in every
        // case. Any other state leaves the previous texts and visibility unchanged.
        if (data.getExtral_parm().getLive_state().equals("1")) {
            tv_livetype.setText("直播预告");
            tv_count.setText(StringUtils.getReadCount(data.getRead()) + "人");
            tv_startime.setText("直播时间：" + TimeUtil.getDateTime(data.getCreatime()));
            tv_startime.setVisibility(VISIBLE);
        } else if (data.getExtral_parm().getLive_state().equals("2")) {
            tv_startime.setVisibility(GONE);
            tv_startime.setText("直播时间：" + TimeUtil.getDateTime(data.getCreatime()));
            tv_livetype.setText("直播中");
            tv_count.setText(StringUtils.getReadCount(data.getRead()) + "人");
        } else if (data.getExtral_parm().getLive_state().equals("3")) {
            tv_startime.setVisibility(VISIBLE);
            tv_startime.setText("直播时间：" + TimeUtil.getDateTime(data.getCreatime()));
            tv_livetype.setText("直播回放");
            tv_count.setText(StringUtils.getReadCount(data.getRead()) + "人");
        }


    }

    @Override
    protected void onFinishAddView() {
        iv_logo = findViewById(R.id.iv_logo);
        tv_title = findViewById(R.id.tv_title);
        tv_startime = findViewById(R.id.tv_startime);
        tv_count = findViewById(R.id.tv_count);
        tv_livetype = findViewById(R.id.tv_livetype);
        rl_root = findViewById(R.id.rl_root);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item_live_item;
    }


}
