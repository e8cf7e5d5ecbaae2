/*
 * Renders one recommended news entry as a thumbnail plus a title. onFinishAddView looks up the
 * image and text views, and onReceiveData binds a NewsContent to them, so binding depends on those
 * lookups having run first.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.NewsContent;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.ContentTextView;

public class HomeNewsRecommentTextItem extends BaseCustomLayout implements DataReceiver<NewsContent> {
    SimpleDraweeView iv_logo;
    ContentTextView tv_content;
    RelativeLayout rl_root;
    protected Context context;
    public HomeNewsRecommentTextItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsRecommentTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsRecommentTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(NewsContent newsContent, Context context) {
        // The thumb URL is used as given, with no resize query. Decoding is capped at
        // fromDipToPx(116) by fromDipToPx(70) pixels, computed from the context passed in and not
        // from the view's own context.
        ImageRequest build = ImageRequestBuilder.newBuilderWithSource(Uri.parse( newsContent.getThumb()))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context, 116),DeviceInfoUtils.fromDipToPx(context, 70)))
                .build();
        // Passing the current controller lets Fresco reuse it when the item is rebound.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController())
                .setImageRequest(build)
                .build();
        iv_logo.setController(controller);
        tv_content.setText(newsContent.getTitle());
    }

    @Override
    protected void onFinishAddView() {
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_content = (ContentTextView) findViewById(R.id.tv_content);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_recomment_item_item;
    }
}
