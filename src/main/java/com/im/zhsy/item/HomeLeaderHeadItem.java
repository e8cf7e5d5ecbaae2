/*
 * Shows a leader's profile header: a photo, a name, a post and an expandable description.
 * onFinishAddView finds the four views. onReceiveData needs those views and fills all of them from
 * one LeaderInfo.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.LeaderInfo;
import com.im.zhsy.util.DeviceInfoUtils;
import com.im.zhsy.view.ExpandTextView;

public class HomeLeaderHeadItem extends BaseCustomLayout implements DataReceiver<LeaderInfo> {
    SimpleDraweeView iv_user;
    TextView tv_name, tv_post;
    ExpandTextView tv_des;

    protected Context context;

    public HomeLeaderHeadItem(Context context) {
        super(context);
        this.context = context;
    }

    public HomeLeaderHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeLeaderHeadItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onReceiveData(LeaderInfo data, Context context) {
        // The thumb string is parsed as a URI and handed to the Fresco view, which loads the
        // image.
        iv_user.setImageURI(Uri.parse(data.getThumb()));
        tv_name.setText(data.getName());
        tv_post.setText(data.getPost());
        // The description view gets the screen width from DeviceInfoUtils before its text is set.
        // setCloseText then receives the description parsed from HTML, so markup tags become
        // styled text instead of appearing literally.
        tv_des.initWidth(DeviceInfoUtils.getDensityWidth(context));
        tv_des.setCloseText(Html.fromHtml(data.getDes()));
    }

    @Override
    protected void onFinishAddView() {
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_post = (TextView) findViewById(R.id.tv_post);
        tv_des = (ExpandTextView) findViewById(R.id.tv_des);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_leader_detail_item;
    }
}
