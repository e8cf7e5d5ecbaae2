/*
 * Builds one square photo cell for a grid of picked images. After the child views are looked up,
 * the root is resized so that three cells and four 2dp gaps fill the screen width. The image view
 * and the delete icon are kept in fields for later use.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.util.DeviceInfoUtils;

public class CircleAddPhotoItem extends BaseCustomLayout implements DataReceiver<ImageItem> {

    private ImageView iv_delete;
    SimpleDraweeView iv_logo;
    RelativeLayout rl_root;

    protected Context context;

    public CircleAddPhotoItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleAddPhotoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleAddPhotoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishAddView() {
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        // square cell: three per row, separated by four 2dp gaps
        ViewGroup.LayoutParams params = rl_root.getLayoutParams();
        // With a screen width of 1080 and 2dp converting to 6 px, the width is (1080 - 24) / 3 =
        // 352; integer division drops any remainder, so a row can end a pixel or two short of the
        // edge.
        params.width = (DeviceInfoUtils.getDensityWidth(rl_root.getContext()) - DeviceInfoUtils.fromDipToPx(rl_root.getContext(), 2) * 4) / 3;
        // Height repeats the width formula exactly, which keeps the cell square.
        params.height = (DeviceInfoUtils.getDensityWidth(rl_root.getContext()) - DeviceInfoUtils.fromDipToPx(rl_root.getContext(), 2) * 4) / 3;
        rl_root.setLayoutParams(params);
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_add_photo_item_item;

    }

    @Override
    public void onReceiveData(ImageItem data, Context context) {

    }
}
