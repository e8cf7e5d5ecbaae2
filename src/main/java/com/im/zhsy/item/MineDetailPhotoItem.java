/*
 * Shows one LiveInfo as a single image. onFinishAddView finds the SimpleDraweeView, and
 * onReceiveData loads the item's thumb URL into it with setImageURI and no decode-size options.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.LiveInfo;

public class MineDetailPhotoItem extends BaseCustomLayout implements DataReceiver<LiveInfo> {

    protected Context context;
    SimpleDraweeView iv_logo;
    private RelativeLayout rl_root;

    public MineDetailPhotoItem(Context context) {
        super(context);
        this.context = context;
    }

    public MineDetailPhotoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MineDetailPhotoItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_detail_photo_item_item;
    }

    @Override
    protected void onFinishAddView() {
        iv_logo = findViewById(R.id.iv_logo);
    }

    @Override
    public void onReceiveData(LiveInfo data, final Context context) {

        // The view must already have been found in onFinishAddView before this bind runs. Each
        // call replaces the image shown by any earlier bind.
        iv_logo.setImageURI(Uri.parse(data.getThumb()));

    }
}
