/*
 * Shows a small ad entry in the news feed: a thumbnail loaded through Fresco and a title preceded
 * by one label tag. onFinishAddView finds the views. onReceiveData then builds an image request
 * for the thumbnail and sets the tagged title into those views.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsAdSmallItem extends BaseCustomLayout implements DataReceiver<NewsContent> {

    SimpleDraweeView iv_logo;
    TagTextView tv_content;
    int width, height;
    private RelativeLayout rl_root;

    protected Context context;

    public HomeNewsAdSmallItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsAdSmallItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsAdSmallItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(NewsContent data, Context context) {
        // The resize options ask Fresco to decode the thumbnail near a target of 116 by 70 dp,
        // converted to pixels with fromDipToPx, so a large source image is not decoded at full
        // size.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(data.getThumb()))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context,116), DeviceInfoUtils.fromDipToPx(context,70))).build();
        // Passing the view's current controller as the old controller lets Fresco reuse it when
        // this item is rebound with new data. The attached listener is a plain
        // BaseControllerListener with no overrides.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>());
        AbstractDraweeController controller = builder.setImageRequest(request).build();
        iv_logo.setController(controller);

        // The tag list always holds exactly one entry, the ad's label name, and it is shown before
        // the title.
        List<String> tag = new ArrayList<>();
        tag.add(data.getLabelsname());
        tv_content.setContentAndTag(data.getTitle(), tag);
    }

    @Override
    protected void onFinishAddView() {
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_content = (TagTextView) findViewById(R.id.tv_content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item_ad_small_item;
    }
}
