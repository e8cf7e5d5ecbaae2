/*
 * Renders one photo news entry: a full-width thumbnail, title, label, formatted time, read count
 * and picture count. onFinishAddView sizes the image view to the screen width at a 5:3 ratio and
 * caches that size in width and height. onReceiveData then uses the cached size as the decode
 * target, so it must run after onFinishAddView or the resize target would be 0 by 0.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.im.zhsy.util.TimeUtil;

public class HomeNewsPhotoItem extends BaseCustomLayout implements DataReceiver<NewsContent> {
    SimpleDraweeView iv_logo;
    TextView tv_content, tv_count, tv_tag,tv_time,tv_photoCount;
    /**
     * Pixel size of iv_logo set in onFinishAddView, reused as the decode size for every bound
     * image.
     */
    int width,height;
    private RelativeLayout rl_root;
    protected Context context;
    public HomeNewsPhotoItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeNewsPhotoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeNewsPhotoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(NewsContent newsContent, Context context) {
        // The URL gets a fixed 500x300 fill-crop query, the same 5:3 shape as the view, and the
        // decoded image is then resized to the cached width and height.
        ImageRequest build = ImageRequestBuilder.newBuilderWithSource(Uri.parse( newsContent.getThumb()+"?x-oss-process=image/resize,m_fill,w_500,h_300"))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        // Passing the current controller lets Fresco reuse it when this item is rebound to new
        // data.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController())
                .setImageRequest(build)
                .build();
        iv_logo.setController(controller);
        tv_content.setText(newsContent.getTitle());
        tv_tag.setText(newsContent.getLabelsname());
        // creatime is a numeric string parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException and the later fields stay unset.
        tv_time.setText(TimeUtil.getTime(Long.valueOf(newsContent.getCreatime())));
        tv_count.setText(newsContent.getRead()+"浏览");
        tv_photoCount.setText(newsContent.getExtral_parm().getPic_count()+"张");
    }

    @Override
    protected void onFinishAddView() {
        tv_photoCount = (TextView) findViewById(R.id.tv_photoCount);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_logo.getLayoutParams();
        layoutParams.width = DeviceInfoUtils.getDensityWidth(getContext());
        // Height is 3/5 of the width, so a 1080px-wide screen gives 1080*3/5 = 648.
        layoutParams.height = layoutParams.width * 3/5;
        iv_logo.setLayoutParams(layoutParams);
        width = layoutParams.width;
        height = layoutParams.height;

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news_item_photo_item;
    }
}
