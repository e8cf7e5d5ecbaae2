/*
 * Shows one FormInfo entry as a tile with a thumbnail and a name. onFinishAddView looks up the
 * views and sizes the root so that five tiles share the screen width. onReceiveData then sets the
 * image URI and the title on those views.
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
import com.im.zhsy.model.FormInfo;
import com.im.zhsy.util.DeviceInfoUtils;

public class CommunityPlateItem extends BaseCustomLayout implements DataReceiver<FormInfo> {

    SimpleDraweeView iv_logo;

    TextView tv_title;

    private RelativeLayout rl_root;
    protected Context context;

    public CommunityPlateItem(Context context) {
        super(context);
        this.context = context;
    }

    public CommunityPlateItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CommunityPlateItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onReceiveData(FormInfo data, Context context) {

        // Fresco loads the thumb URI at whatever size the layout gives the view; no resize options
        // are set.
        iv_logo.setImageURI(Uri.parse(data.getThumb()));
        tv_title.setText(data.getName());


    }


    protected void onFinishAddView() {
        iv_logo = findViewById(R.id.iv_logo);
        tv_title = findViewById(R.id.tv_title);
        rl_root = findViewById(R.id.rl_root);
        ViewGroup.LayoutParams layoutParams = rl_root.getLayoutParams();
        // The tile width is the value from getDensityWidth minus 10 dp on each side, divided by 5
        // with integer truncation. For example, 1080 minus 2 times 30 gives 1020, and 1020 / 5
        // gives 204.
        layoutParams.width = (DeviceInfoUtils.getDensityWidth(rl_root.getContext()) - DeviceInfoUtils.fromDipToPx(rl_root.getContext(), 10) * 2) / 5;
        // The modified params object has to be set back so that the new width takes effect on the
        // next layout pass.
        rl_root.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.community_plate_item;
    }
}
