/*
 * Card view for an ActivityInfo1 record, inflated from fragment_circle_activity_item_item.
 * onFinishAddView finds the views once; onReceiveData then fills them from the record: thumbnail,
 * optional title and time, a status badge chosen by the status code, and the num value split into
 * single characters for ActivityNumView.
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
import com.im.zhsy.model.ActivityInfo1;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.ActivityNumView;

import java.util.ArrayList;
import java.util.List;

public class CircleActivityItem extends BaseCustomLayout implements DataReceiver<ActivityInfo1> {

    protected Context context;

    public CircleActivityItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleActivityItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleActivityItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private ActivityNumView tv_num;
    private TextView tv_title, tv_status, tv_time, tv_signup;
    private RelativeLayout rl_root;
    SimpleDraweeView iv_logo;

    @Override
    public void onReceiveData(ActivityInfo1 data, Context context) {
        // Uri.parse throws NullPointerException on a null string, so a record without a thumb
        // fails here before any text is set.
        iv_logo.setImageURI(Uri.parse(data.getThumb()));
        // Both branches set visibility, so binding new data never leaves the previous record's
        // hidden or shown state behind.
        if (StringUtils.isEmpty(data.getTitle())) {
            tv_title.setVisibility(GONE);
        } else {
            tv_title.setVisibility(VISIBLE);
            tv_title.setText(data.getTitle());
        }
        if (StringUtils.isEmpty(data.getStime())) {
            tv_time.setVisibility(GONE);
        } else {
            tv_time.setVisibility(VISIBLE);
            tv_time.setText("活动时间：" + data.getStime());
        }
        // Only status 1 gets bg_activitystatus with "火热进行中"; every other value, including 0 or an
        // unknown code, gets the ended background and "已结束".
        if (data.getStatus() == 1) {
            tv_status.setBackground(getResources().getDrawable(R.drawable.bg_activitystatus));
            tv_status.setText("火热进行中");
        } else {
            tv_status.setBackground(getResources().getDrawable(R.drawable.bg_activitystatus_end));
            tv_status.setText("已结束");
        }
        List<String> list = new ArrayList<>();
        // Concatenating with "" gives num's text, cut one char at a time: 305 becomes ["3", "0",
        // "5"], and -12 becomes ["-", "1", "2"].
        String num = data.getNum() + "";
        for (int i = 0; i < num.length(); i++) {
            list.add(num.substring(i, i + 1));
        }
        // If num's text is empty, tv_num is not touched and keeps the digits it showed before.
        if (list.size() > 0) {
            tv_num.setData(list);
        }
    }



    @Override
    protected void onFinishAddView() {
        tv_num = (ActivityNumView) findViewById(R.id.tv_num);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_signup = (TextView) findViewById(R.id.tv_signup);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        iv_logo = (SimpleDraweeView) findViewById(R.id.iv_logo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_activity_item_item;
    }

}
