/*
 * Binds one ad (AdInfo) into a banner row by loading its thumb URL through the Fresco pipeline
 * with a reduced decode size and a controller that reuses the view's previous one.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.model.AdInfo;
import com.im.zhsy.util.DeviceInfoUtils;

public class ImageBannerItemProvider extends BaseItemProvider<AdInfo, BaseViewHolder> {
    /**
     * Used only to read the screen width for the resize target.
     */
    Context context;
    public ImageBannerItemProvider(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, AdInfo item, final int position) {
        // Both resize sides are a third of getDensityWidth, e.g. 1080 gives a 360x360 target, so
        // the image is decoded smaller than full size; getThumb() is parsed directly and must not
        // be null.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(item.getThumb()))
                .setResizeOptions(new ResizeOptions(DeviceInfoUtils.getDensityWidth(context)/3, DeviceInfoUtils.getDensityWidth(context)/3))
                .build(); //缩略图
        SimpleDraweeView iv_logo  = helper.getView(R.id.iv_logo);
        // Handing over the view's current controller lets Fresco reuse it when the row is rebound;
        // the listener is the empty base class and reacts to nothing.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setOldController(iv_logo.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .setImageRequest(imageRequest);
        iv_logo.setController(controller.build());

    }

    @Override
    public int viewType() {
        // Returns 0, so an adapter holding this provider must key it under type 0.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.fragment_image_banner_item;
    }


}
