/*
 * Binds one housing activity record to a card: logo image, optional title and description lines, a
 * status badge, and a count shown digit by digit. As a DataReceiver it gets each record through
 * onReceiveData. The views it fills are looked up in onFinishAddView and must exist before the
 * first call.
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
import com.im.zhsy.model.HouseActivityInfo;
import com.im.zhsy.util.StringUtils;
import com.im.zhsy.view.ActivityNumView;

import java.util.ArrayList;
import java.util.List;

public class CircleHouseActivityItem extends BaseCustomLayout implements DataReceiver<HouseActivityInfo> {

    protected Context context;
    private ActivityNumView tv_num;
    private TextView tv_status;
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_signup;
    private RelativeLayout rl_root;
    SimpleDraweeView iv_logo;

    public CircleHouseActivityItem(Context context) {
        super(context);
        this.context = context;
    }

    public CircleHouseActivityItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CircleHouseActivityItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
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

    @Override
    public void onReceiveData(HouseActivityInfo data, Context context) {
        // The photo string is parsed straight into a Uri and handed to the Fresco view, which
        // loads the image itself.
        iv_logo.setImageURI(Uri.parse(data.getPhoto()));
        // An empty title or description hides its TextView with GONE rather than leaving a blank
        // line. A non-empty value sets VISIBLE again, which matters when the same view is bound to
        // a new record.
        if(StringUtils.isEmpty(data.getTitle())){
            tv_title.setVisibility(GONE);
        }else{
            tv_title.setVisibility(VISIBLE);
            tv_title.setText(data.getTitle());
        }
        if(StringUtils.isEmpty(data.getDesc())){
            tv_time.setVisibility(GONE);
        }else{
            tv_time.setVisibility(VISIBLE);
            tv_time.setText(data.getDesc());
        }

        // Only status 1 gets the in-progress background and text. Every other value, including 0
        // or an unknown code, shows the ended badge.
        if(data.getStatus()==1) {
            tv_status.setBackground(getResources().getDrawable(R.drawable.bg_activitystatus));
            tv_status.setText("火热进行中");
        }else{

            tv_status.setBackground(getResources().getDrawable(R.drawable.bg_activitystatus_end));
            tv_status.setText("已结束");
        }
        // The count is split into one-character strings for ActivityNumView. A count of 305
        // becomes "3", "0", "5", and a negative count keeps its minus sign as the first entry.
        List<String> lists = new ArrayList<>();
        String num = data.getCount()+"";
        for(int i=0;i<num.length();i++){
            lists.add(num.substring(i,i+1));
        }
        if(lists.size()>0){
            tv_num.setData(lists);
        }
    }
}
