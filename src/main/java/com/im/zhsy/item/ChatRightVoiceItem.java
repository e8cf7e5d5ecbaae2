/*
 * Chat row view built from fragment_chat_voice_right_item_item with an avatar, a time, a type
 * label, a voice icon, a voice text and a length view. It captures the display density scale
 * during construction, finds the views once the layout is attached, and stores a role number
 * through setRole.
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

public class ChatRightVoiceItem extends BaseCustomLayout implements DataReceiver<BaseInfo> {

    protected Context context;

    public ChatRightVoiceItem(Context context) {
        super(context);
        this.context = context;
    }

    public ChatRightVoiceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatRightVoiceItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    SimpleDraweeView iv_user;
    ImageView iv_voice;
    TextView tv_voice, tv_time, tv_type,tv_length;
    int role;

    /**
     * Evaluated once per instance after the superclass constructor returns and before the
     * constructor body assigns context, so it must use getContext(); the context field is still
     * null at this point.
     */
    float density= DeviceInfoUtils.getDensityScale(getContext());

    @Override
    public void onReceiveData(BaseInfo data, Context context) {
    }

    @Override
    protected void onFinishAddView() {
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_type = (TextView) findViewById(R.id.tv_type);
        iv_voice = (ImageView) findViewById(R.id.iv_voice);
        tv_voice = (TextView) findViewById(R.id.tv_voice);
        tv_length=(TextView)findViewById(R.id.tv_length);
    }

    public void setRole(int role) {
        this.role = role;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_voice_right_item_item;
    }

}
