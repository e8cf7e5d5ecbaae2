/*
 * Chat row view built from fragment_chat_voice_left_item_item with an avatar, a time, a voice
 * icon, a voice text and a length view. It captures the display density scale while it is
 * constructed, finds the views once the layout is attached, and stores a role number through
 * setRole.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.BaseInfo;
import com.im.zhsy.util.DeviceInfoUtils;

public class ChatLeftVoiceItem extends BaseCustomLayout implements DataReceiver<BaseInfo> {

    protected Context context;

    public ChatLeftVoiceItem(Context context) {
        super(context);
        this.context = context;
    }

    public ChatLeftVoiceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatLeftVoiceItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    SimpleDraweeView iv_user;
    ImageView iv_voice;
    TextView tv_voice, tv_time, tv_length;
    int role;

    @Override
    public void onReceiveData(BaseInfo data, Context context) {
    }

    /**
     * Runs once per instance during construction, after the superclass constructor returns but
     * before the constructor body sets context, which is why it calls getContext() rather than
     * reading the still-null context field.
     */
    float density = DeviceInfoUtils.getDensityScale(getContext());

    @Override
    protected void onFinishAddView() {
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        tv_time = (TextView) findViewById(R.id.tv_time);
        iv_voice = (ImageView) findViewById(R.id.iv_voice);
        tv_voice = (TextView) findViewById(R.id.tv_voice);
        tv_length = (TextView) findViewById(R.id.tv_length);
    }

    public void setRole(int role) {
        this.role = role;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_voice_left_item_item;
    }

}
