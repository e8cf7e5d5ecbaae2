/*
 * Shows one announced live stream as a title line and a start-time line. onFinishAddView finds the
 * two text views, and onReceiveData, which writes to them, must be called after it.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.LiveInfo;

public class HomeLiveNoticeItem extends BaseCustomLayout implements DataReceiver<LiveInfo> {

    private TextView tv_title, tv_time;

    protected Context context;

    public HomeLiveNoticeItem(Context context) {
        super(context);
    }

    public HomeLiveNoticeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLiveNoticeItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onFinishAddView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    @Override
    public void onReceiveData(LiveInfo data, final Context context) {
        tv_title.setText(data.getTitle());
        // The start time is shown exactly as received, after a fixed label prefix; it is not
        // parsed or formatted here.
        tv_time.setText("开播时间：" + data.getStarttime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_live_notice_item;
    }

}
