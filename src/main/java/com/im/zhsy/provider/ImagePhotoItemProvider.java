/*
 * Draws the "add" tile of the image selection grid: a square cell sized to a third of the usable
 * width that shows the bundled ic_add drawable. The bound ImageItem is not read.
 */
package com.im.zhsy.provider;

import android.content.Context;
import android.net.Uri;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.ImageSelectListAdapter;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.util.DeviceInfoUtils;

public class ImagePhotoItemProvider extends BaseItemProvider<ImageItem, BaseViewHolder> {
    Context context;
    /**
     * Horizontal space subtracted from getDensityWidth before the width is split into three
     * columns.
     */
    private int paddingWidth;

    public ImagePhotoItemProvider(Context context,int paddingWidth) {
        this.context = context;
        this.paddingWidth = paddingWidth;
    }

    @Override
    public int viewType() {
        // Registered as upload_add, the add-tile type of ImageSelectListAdapter.
        return ImageSelectListAdapter.upload_add;
    }

    @Override
    public void convert(BaseViewHolder helper, ImageItem item, final int position) {
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        // Cell side = (getDensityWidth − paddingWidth)/3 − fromDipToPx(4); e.g. 1080 and 60 with
        // 4dp as 12px give 340 − 12 = 328px, and the same value is used for the height.
        rl_root.getLayoutParams().width = (DeviceInfoUtils.getDensityWidth(context) - paddingWidth) / 3 - DeviceInfoUtils.fromDipToPx(context, 4);
        rl_root.getLayoutParams().height = (DeviceInfoUtils.getDensityWidth(context) - paddingWidth) / 3 - DeviceInfoUtils.fromDipToPx(context, 4);
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_logo);
        simpleDraweeView.setImageURI(Uri.parse("res://"+context.getPackageName()+"/" + R.drawable.ic_add));


    }

    @Override
    public int layout() {
        return R.layout.fragment_photos_image_item_add;
    }


}
