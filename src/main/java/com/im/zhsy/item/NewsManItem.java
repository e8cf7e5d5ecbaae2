/*
 * Row view for one user that shows the avatar and nickname and turns a tap on the phone icon into
 * a bus event carrying that user's mobile number. BaseCustomLayout inflates the layout named by
 * getLayoutId and then calls onFinishAddView, where the views are looked up. An adapter then binds
 * each UserInfo through onReceiveData, which fills the views and rewires the click.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.event.MobleEvent;
import com.im.zhsy.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class NewsManItem extends BaseCustomLayout implements DataReceiver<UserInfo> {
    protected Context context;
    SimpleDraweeView iv_user;
    TextView tv_name;
    ImageView iv_chat;
    ImageView iv_tel;

    public NewsManItem(Context context) {
        super(context);
        this.context = context;
    }

    public NewsManItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NewsManItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newsman_item_item;
    }

    @Override
    protected void onFinishAddView() {
        iv_user = findViewById(R.id.iv_user);
        iv_tel = findViewById(R.id.iv_tel);
        tv_name = findViewById(R.id.tv_name);
    }

    @Override
    public void onReceiveData(UserInfo data, Context context) {
        iv_user.setImageURI(Uri.parse(data.getHeadpic()));
        tv_name.setText(data.getNickname());
        // A new listener replaces the previous one on every bind, so a recycled row always posts
        // the number of the user most recently bound to it.
        iv_tel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number goes to subscribers on the default EventBus. This view does not dial
                // or open anything itself.
                EventBus.getDefault().post(new MobleEvent(data.getMobile()));
            }
        });
    }
}
