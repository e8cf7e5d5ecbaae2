/*
 * Shows one of the user's uploaded images as a square tile in a three-column grid, with a
 * review-status label. Sizing is done once in onFinishAddView, before the image and label are
 * looked up. onReceiveData only sets the image from the item's path. setStatus is called
 * separately to set the label text.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.common.image.ImageItem;
import com.im.zhsy.util.DeviceInfoUtils;

public class UserTopImageItem extends BaseCustomLayout implements DataReceiver<ImageItem> {
    protected Context context;
    SimpleDraweeView iv_logo;
    private RelativeLayout rl_root;
    private TextView tv_status;

    public UserTopImageItem(Context context) {
        super(context);
        this.context = context;
    }

    public UserTopImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public UserTopImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(ImageItem data, Context context) {
        // Only the path is used; it is parsed as a URI for the Fresco view.
        iv_logo.setImageURI(Uri.parse(data.path));

    }

    /**
     * Status codes map to labels: 2 gives "审核失败", 3 gives "审核通过", and 1 or any other value,
     * including 0 or negative, gives "待审核".
     */
    public void setStatus(int n)
    {
        if(n==1)
        {
            tv_status.setText("待审核");
        }else if(n==2)
        {
            tv_status.setText("审核失败");
        }else if(n==3)
        {
            tv_status.setText("审核通过");
        }else
        {
            tv_status.setText("待审核");
        }
    }

    @Override
    protected void onFinishAddView() {
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        ViewGroup.LayoutParams layoutParams1 = rl_root.getLayoutParams();
        // Side = (screen width − four 2dp gaps) / 3. For example, with 1080 from getDensityWidth
        // and 3px per dp: (1080 − 24) / 3 = 352px.
        layoutParams1.width =(DeviceInfoUtils.getDensityWidth(rl_root.getContext())-DeviceInfoUtils.fromDipToPx(rl_root.getContext(),2)*4)/3;
        // Height uses the same formula, so the tile is square.
        layoutParams1.height =  (DeviceInfoUtils.getDensityWidth(rl_root.getContext())-DeviceInfoUtils.fromDipToPx(rl_root.getContext(),2)*4)/3;
        rl_root.setLayoutParams(layoutParams1);
        // Looked up after sizing; both must exist before onReceiveData or setStatus is called.
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_status = (TextView) findViewById(R.id.tv_status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_top_image_item_item;
    }


}
