/*
 * Binds a NewsContent community post into a row: title, time, read count, a single resized image,
 * and the post's author, forum icon and forum name taken from extral_parm. The main image goes
 * through a Fresco controller with resize options and reuses the view's old controller. The forum
 * icon is set directly with setImageURI. onFinishAddView has to assign the view fields before
 * onReceiveData can use them.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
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

public class HomeRecommendCommunityOneImageItem extends BaseCustomLayout implements DataReceiver<NewsContent> {
    TextView tv_title;
    TextView tv_type;
    TextView tv_name;
    SimpleDraweeView iv_logo, iv_one;
    TextView tv_time, tv_count;
    TextView tv_fname;
    protected Context context;

    public HomeRecommendCommunityOneImageItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeRecommendCommunityOneImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeRecommendCommunityOneImageItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(NewsContent data, Context context) {
        tv_title.setText(data.getTitle());
        // creatime is parsed as a long. A non-numeric value throws NumberFormatException out of
        // this method and leaves the image and forum views unbound.
        tv_time.setText(TimeUtil.getTime(Long.valueOf(data.getCreatime())));
        // Unlike the topic row, the read count is always shown, even when it is zero.
        tv_count.setText(StringUtils.getReadCount(data.getRead())+"人浏览");

        Uri uri = Uri.parse(data.getThumb());

        // The image is decoded at about 116 by 70 dp converted to pixels, which limits memory for
        // large source images.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                //设置缩放的大小
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.fromDipToPx(context, 116), DeviceInfoUtils.fromDipToPx(context, 70)))
                .build();

        // Passing iv_one's current controller as the old controller lets Fresco reuse it when a
        // recycled row is bound again.
        BaseControllerListener controllerListener = new BaseControllerListener();
        //拿到模板builder
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();

        //DraweeController生成就利用模板builder，设置旧的Controller，监听，请求的图片请求
        AbstractDraweeController controller = builder.setOldController(iv_one.getController())
                .setControllerListener(controllerListener)
                .setImageRequest(imageRequest)
                .build();

        iv_one.setController(controller);
        // extral_parm is dereferenced three times here, so onReceiveData needs it to be non-null
        // to finish binding the author and forum views.
        tv_name.setText(data.getExtral_parm().getBbs_author());
        iv_logo.setImageURI(Uri.parse(data.getExtral_parm().getBbs_fthumb()));
        tv_fname.setText(data.getExtral_parm().getBbs_fname());
    }

    @Override
    protected void onFinishAddView() {
        tv_fname = findViewById(R.id.tv_fname);
        tv_type = findViewById(R.id.tv_type);
        tv_type = findViewById(R.id.tv_type);
        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        iv_logo = findViewById(R.id.iv_logo);
        tv_time = findViewById(R.id.tv_time);
        tv_count = findViewById(R.id.tv_count);
        iv_one = findViewById(R.id.iv_one);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend_community_oneimage_item;
    }
}
