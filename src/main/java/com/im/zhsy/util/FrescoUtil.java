/*
 * Loads a remote image into a SimpleDraweeView through the Fresco pipeline, decoding it at about
 * the requested width and height. setAdjustImage also listens for the final image and resizes the
 * view to the given width, keeping the image's aspect ratio. setImage only swaps in a new
 * controller. Each method also defines a BasePostprocessor that converts a bitmap to gray in
 * place.
 */
package com.im.zhsy.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

public enum FrescoUtil {

    instance;

    public void setAdjustImage(final SimpleDraweeView iv_logo, String url, final int width, final int height)
    {
        // process copies the whole bitmap into one int array, one packed ARGB value per pixel in
        // row order, rewrites each value and writes the array back into the same bitmap.
        Postprocessor redMeshPostprocessor = new BasePostprocessor() {
            @Override
            public void process(Bitmap bitmap) {
                // 灰度处理
                int lWidth = bitmap.getWidth();
                int lHeight = bitmap.getHeight();
                int[] piexl = new int[lWidth * lHeight];
                bitmap.getPixels(piexl, 0, lWidth, 0, 0, lWidth, lHeight);
                int oldPx, cPx;
                for (int i = 0; i < lHeight; i++) {
                    for (int k = 0; k < lWidth; k++) {
                        oldPx = piexl[i * lWidth + k];
                        // Each colour channel is masked out of the packed int and shifted down to
                        // 0..255; the alpha byte is not read.
                        int r = (oldPx & 0x00FF0000) >> 16;
                        int g = (oldPx & 0x0000FF00) >> 8;
                        int b = oldPx & 0x000000FF;

                        // The weights add up to 1.0, so the gray value stays in 0..255; red 200,
                        // green 100 and blue 50 give 60 + 59 + 5.5 = 124.5, truncated to 124.
                        cPx = (int) ((float) r * 0.300 + (float) g * 0.590 + (float) b * 0.110);

                        // The gray value goes into red, green and blue with alpha forced to 255,
                        // so any transparency is dropped; (cPx << 16) >> 16 yields cPx again for
                        // values in this range.
                        piexl[i * lWidth + k] = (cPx << 16) | 255 << 24 | cPx << 8 | (cPx << 16) >> 16;
                    }
                }
                bitmap.setPixels(piexl, 0, lWidth, 0, 0, lWidth, lHeight);
            }

            @Override
            public String getName() {
                return "redMeshPostprocessor";
            }
        };

        // ResizeOptions asks Fresco to decode at roughly width by height instead of full size,
        // which cuts memory for large pictures.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        // Passing the view's current controller lets Fresco reuse it instead of building a fresh
        // one; autoplay starts animated images as soon as they load.
        PipelineDraweeController controller = (PipelineDraweeController) controllerBuilder
                .setImageRequest(request)
                .setOldController(iv_logo.getController())
                .setControllerListener(new ControllerListener<ImageInfo>() {

                    @Override
                    public void onSubmit(String id, Object callerContext) {

                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // The view must sit in a RelativeLayout, otherwise this cast throws
                        // ClassCastException.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_logo
                                .getLayoutParams();
                        params.width = width;
                        // Height follows the image's aspect ratio at the given width: width 300
                        // with a 600 x 400 image gives 300 * 400 / 600 = 200; the height argument
                        // only feeds decoding and the log line.
                        params.height = width * imageInfo.getHeight()
                                / imageInfo.getWidth();
                        iv_logo.setLayoutParams(params);
                        Log.d("onReceiveData",width+"----"+height+"----"+params.width+"----"+params.height);
                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {

                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {

                    }

                    @Override
                    public void onRelease(String id) {

                    }
                })
                .setAutoPlayAnimations(true)
                .build();
        iv_logo.setController(controller);
    }
    public void setImage(SimpleDraweeView iv_logo, String url, int width, int height)
    {
        // The gray conversion here matches the one in setAdjustImage.
        Postprocessor redMeshPostprocessor = new BasePostprocessor() {
            @Override
            public void process(Bitmap bitmap) {
                // 灰度处理
                int lWidth = bitmap.getWidth();
                int lHeight = bitmap.getHeight();
                int[] piexl = new int[lWidth * lHeight];
                bitmap.getPixels(piexl, 0, lWidth, 0, 0, lWidth, lHeight);
                int oldPx, cPx;
                for (int i = 0; i < lHeight; i++) {
                    for (int k = 0; k < lWidth; k++) {
                        oldPx = piexl[i * lWidth + k];
                        int r = (oldPx & 0x00FF0000) >> 16;
                        int g = (oldPx & 0x0000FF00) >> 8;
                        int b = oldPx & 0x000000FF;

                        cPx = (int) ((float) r * 0.300 + (float) g * 0.590 + (float) b * 0.110);

                        piexl[i * lWidth + k] = (cPx << 16) | 255 << 24 | cPx << 8 | (cPx << 16) >> 16;
                    }
                }
                bitmap.setPixels(piexl, 0, lWidth, 0, 0, lWidth, lHeight);
            }

            @Override
            public String getName() {
                return "redMeshPostprocessor";
            }
        };

        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        // Unlike setAdjustImage there is no listener, so the view keeps its layout size whatever
        // the image's proportions.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(iv_logo.getController())
                .setAutoPlayAnimations(true)
                .build();
        iv_logo.setController(controller);
    }
}
