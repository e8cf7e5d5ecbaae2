/*
 * Grid cell in a photo picker that shows a thumbnail of a MediaBean and a checkbox that mirrors
 * the bean's select flag. A tap on the checkbox writes the new checked state back into the bean.
 * It then posts a PhotoEvent with the bean and the cell position. Callers supply that position
 * through setPos. The position is read when the tap happens, so it must be current by then.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.event.PhotoEvent;
import com.im.zhsy.model.MediaBean;

import org.greenrobot.eventbus.EventBus;

public class PhotosImageItem extends BaseCustomLayout implements DataReceiver<MediaBean> {
    private SimpleDraweeView iv_logo;
    private CheckBox cb_check;
    /**
     * Stays 0 until setPos is called, so an unset cell reports position 0.
     */
    private int pos;

    public void setPos(int pos) {
        this.pos = pos;
    }

    public PhotosImageItem(Context context) {
        super(context);
    }

    public PhotosImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotosImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photos_image_item_item;
    }

    @Override
    protected void onFinishAddView() {
        try {
            cb_check = findViewById(R.id.cb_check);
            iv_logo = findViewById(R.id.iv_logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveData(final MediaBean data, Context context) {
        // The thumbnail is decoded downsampled toward 120 by 120 pixels, so large photos do not
        // take full-size memory in the grid.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getThumbPath()))
                .setResizeOptions(new ResizeOptions(120, 120))
                .build();
        // setOldController lets Fresco reuse this recycled view's previous controller. The plain
        // BaseControllerListener overrides nothing, so it reacts to no load events.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setOldController(iv_logo.getController()).setControllerListener(new BaseControllerListener<>()).setImageRequest(request).build();
        iv_logo.setController(draweeController);
        cb_check.setChecked(data.isSelect());
        // Any check-change listener is cleared, so user changes are reported only through the
        // click listener below.
        cb_check.setOnCheckedChangeListener(null);
        cb_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state here.
                data.setSelect(cb_check.isChecked());
                EventBus.getDefault().post(new PhotoEvent(data, pos));
            }
        });
    }
}
