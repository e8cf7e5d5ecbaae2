/*
 * Feed card filled from a CircleInfo: a resized thumbnail, the title, the poster's avatar and
 * nickname, a time built from creatime, and the adv_type label. Views are found once in
 * onFinishAddView and written on each onReceiveData call, in the order shown.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.CircleInfo;
import com.im.zhsy.util.TimeUtil;

public class CircleAdItem extends BaseCustomLayout implements DataReceiver<CircleInfo> {

    protected Context context;

    public CircleAdItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleAdItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleAdItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    TextView tv_name, tv_content, tv_time;
    SimpleDraweeView iv_logo, iv_user;
    private RelativeLayout rl_root;
    TextView tv_ad;

    @Override
    public void onReceiveData(CircleInfo data, Context context) {
        // The appended x-oss-process query asks OSS image processing for a 500x300 version in fill
        // mode, which scales and crops the picture to cover both sides, so a smaller image is
        // downloaded than the original.
        iv_logo.setImageURI(Uri.parse(data.getThumb()+"?x-oss-process=image/resize,m_fill,w_500,h_300"));
        tv_content.setText(data.getTitle());
        iv_user.setImageURI(Uri.parse(data.getHeadpic()));
        tv_name.setText(data.getNickname());
        // creatime passes through Long.valueOf before TimeUtil.getTime; if it is held as text,
        // anything but a plain integer throws NumberFormatException and the adv_type label below
        // is never set.
        tv_time.setText(TimeUtil.getTime(Long.valueOf(data.getCreatime())));
        tv_ad.setText(data.getAdv_type());

    }

    @Override
    protected void onFinishAddView() {
        tv_time = (TextView) findViewById(R.id.tv_time);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_ad = (TextView) findViewById(R.id.tv_ad);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_ad_item_item;
    }

}
