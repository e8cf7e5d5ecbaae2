/*
 * Square thumbnail tile for a picked ImageItem with a delete button. onFinishAddView sizes the
 * root from getDensityWidth and finds the views; onReceiveData shows data.path and makes the
 * delete button post a DeleteImageItemEvent for that item on the default EventBus, so removal is
 * done by whichever subscriber handles the event. setUpload stores an upload flag.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.event.DeleteImageItemEvent;
import com.im.zhsy.util.DeviceInfoUtils;

import org.greenrobot.eventbus.EventBus;

public class CircleAddImageItem extends BaseCustomLayout implements DataReceiver<ImageItem> {

    protected Context context;

    public CircleAddImageItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleAddImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleAddImageItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private RelativeLayout rl_root;
    SimpleDraweeView iv_logo;
    private ImageView iv_delete;
    private TextView tv_loading;
    private boolean upload;

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    @Override
    public void onReceiveData(ImageItem data, Context context) {
        iv_logo.setImageURI(Uri.parse(data.path));
        // A new listener replaces the old one on every bind, so a tap always posts the item bound
        // most recently.
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DeleteImageItemEvent(data));
            }
        });
    }


    @Override
    protected void onFinishAddView() {
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        ViewGroup.LayoutParams lp = rl_root.getLayoutParams();
        // Width is (getDensityWidth minus four 2dp gaps) / 3 with integer division: if
        // getDensityWidth gives 1080 and 2dp is 6 px, (1080 - 24) / 3 = 352, and three tiles plus
        // four gaps fill 1080.
        lp.width = (DeviceInfoUtils.getDensityWidth(rl_root.getContext()) - DeviceInfoUtils.fromDipToPx(rl_root.getContext(), 2) * 4) / 3;
        // Same formula as the width, which keeps the tile square.
        lp.height = (DeviceInfoUtils.getDensityWidth(rl_root.getContext()) - DeviceInfoUtils.fromDipToPx(rl_root.getContext(), 2) * 4) / 3;
        // Setting the params back applies the new size; editing lp alone does not request a new
        // layout pass.
        rl_root.setLayoutParams(lp);
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        tv_loading = (TextView) findViewById(R.id.tv_loading);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_add_image_item_item;
    }

}
