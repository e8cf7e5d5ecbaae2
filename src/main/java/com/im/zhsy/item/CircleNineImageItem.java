/*
 * Shows one image URL in a cell of a three-column grid. Fresco decodes the image at a third of the
 * screen width instead of its full size. onFinishAddView computes that size and finds the view, so
 * it must run before onReceiveData.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.util.DeviceInfoUtils;

public class CircleNineImageItem extends BaseCustomLayout implements DataReceiver<String>{
    protected Context context;
    SimpleDraweeView iv_logo;
    /**
     * Edge length in pixels used for both dimensions of the decode request. It stays 0 until
     * onFinishAddView runs.
     */
    private int width;
    public CircleNineImageItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleNineImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleNineImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public void onReceiveData(String data, Context context) {
        try {
            // The resize options make the pipeline decode at width × width. A null URL makes
            // Uri.parse throw, the catch prints it, and the previous image stays.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(data))
                    .setResizeOptions(new ResizeOptions(width, width))
                    .build();

            AbstractDraweeController draweeController =
                    Fresco.newDraweeControllerBuilder()
                            .setOldController(iv_logo.getController())
                            .setControllerListener(new BaseControllerListener<>())
                            .setImageRequest(request)
                            .build();
            iv_logo.setController(draweeController);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinishAddView() {
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        // Integer division by three rounds down. For example, 1080 gives 360 and 1000 gives 333.
        width = DeviceInfoUtils.getDensityWidth(getContext()) / 3;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_nineimage_item_item;
    }
}
