/*
 * Binds a short-video card. onFinishAddView finds the views and derives a tall decode size from
 * half the density width. onReceiveData sets the title, loads the cover through Fresco at that
 * size, and formats the praise and play counts with StringUtils.getReadCount.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.util.StringUtils;

public class MainVedioSmallItem extends BaseCustomLayout implements DataReceiver<NewsContent> {

    protected Context context;
    SimpleDraweeView iv_logo;
    TextView tv_title;
    TextView tv_comment;
    TextView tv_count;
    int width;
    /**
     * Fixed decode size, set once per view and shared by every bind.
     */
    int height;

    public MainVedioSmallItem(Context context) {
        super(context);
        this.context = context;
    }

    public MainVedioSmallItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MainVedioSmallItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_vedio_small_item_item;
    }

    @Override
    protected void onFinishAddView() {
        iv_logo = findViewById(R.id.iv_logo);
        tv_title = findViewById(R.id.tv_title);
        tv_comment = findViewById(R.id.tv_comment);
        tv_count = findViewById(R.id.tv_count);
        width = (DeviceInfoUtils.getDensityWidth(getContext()) / 2);
        // Gives a portrait 9:16 frame on half the width, evaluated left to right in integers: 1080
        // / 2 = 540, 540 * 16 = 8640, then / 9 = 960.
        height = (DeviceInfoUtils.getDensityWidth(getContext()) / 2) * 16/9;
    }

    @Override
    public void onReceiveData(final NewsContent data, final Context context) {
        tv_title.setText(data.getTitle());

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getThumb()))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController()).setImageRequest(imageRequest);
        AbstractDraweeController controller = controllerBuilder.build();
        iv_logo.setController(controller);

        // The praise count feeds the like label and the read count feeds the play label, both
        // formatted by getReadCount.
        tv_comment.setText(StringUtils.getReadCount(data.getPraise()) + "赞");
        tv_count.setText(StringUtils.getReadCount(data.getRead()) + "次播放");

    }
}
