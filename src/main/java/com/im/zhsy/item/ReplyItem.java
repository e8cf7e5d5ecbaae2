/*
 * Fills one reply row from a ReplyInfo with the author's avatar, nickname, content and formatted
 * creation time. The views come from onFinishAddView, which has to run before onReceiveData.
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
import com.im.zhsy.model.ReplyInfo;
import com.im.zhsy.util.TimeUtil;

public class ReplyItem extends BaseCustomLayout implements
        DataReceiver<ReplyInfo> {
    protected Context context;
    public ReplyItem(Context context) {
        super(context);
        this.context = context;
    }

    public ReplyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ReplyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    RelativeLayout rl_root;
    SimpleDraweeView iv_logo;
    TextView tv_name;
    TextView tv_time;
    TextView tv_content;
    @Override
    public void onReceiveData(ReplyInfo replyInfo, final Context context) {
        iv_logo.setImageURI(Uri.parse(replyInfo.getHeadpic()));
        tv_content.setText(replyInfo.getContent());
        // creatime is a string that is parsed with Long.valueOf before TimeUtil formats it. A null
        // or non-numeric value throws NumberFormatException, and the nickname set below is then
        // left unfilled.
        tv_time.setText(""+TimeUtil.getTime(Long.valueOf(replyInfo.getCreatime())));
        tv_name.setText(replyInfo.getNickname());

    }

    @Override
    protected void onFinishAddView() {
        iv_logo=findViewById(R.id.iv_logo);
        tv_name=findViewById(R.id.tv_name);
        tv_time=findViewById(R.id.tv_time);
        tv_content=findViewById(R.id.tv_content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_reply_item_item;
    }
}
