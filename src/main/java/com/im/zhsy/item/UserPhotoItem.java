/*
 * Shows one album photo as a square tile. onFinishAddView finds the image view and its container.
 * onReceiveData loads the photo from the given URI string and resizes the container so that four
 * tiles and their gaps fit across the screen width.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.util.DeviceInfoUtils;

public class UserPhotoItem extends BaseCustomLayout implements DataReceiver<String> {
    protected Context context;
    SimpleDraweeView iv_logo;
    RelativeLayout rl_root;

    public UserPhotoItem(Context context) {
        super(context);
        this.context = context;
    }

    public UserPhotoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public UserPhotoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(String data, Context context) {
        // The string is parsed as a URI and handed to the Fresco view, which loads it.
        iv_logo.setImageURI(Uri.parse(data));
        ViewGroup.LayoutParams layoutParams1 = rl_root.getLayoutParams();
        // Width = (screen width − 20dp margin − three 4dp gaps) / 4, using integer division. For
        // example, if getDensityWidth gives 1080 and one dp is 3px: (1080 − 60 − 36) / 4 = 246px.
        layoutParams1.width =(DeviceInfoUtils.getDensityWidth(getContext())-DeviceInfoUtils.fromDipToPx(getContext(),20)-DeviceInfoUtils.fromDipToPx(getContext(),4)*3)/4;
        // Height copies the width so the tile is always square.
        layoutParams1.height =  layoutParams1.width;
        rl_root.setLayoutParams(layoutParams1);
    }


    @Override
    protected void onFinishAddView() {
        // Both views must be found here before onReceiveData uses them.
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_photo_image_item_item;
    }
}
