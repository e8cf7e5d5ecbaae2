/*
 * Chat row view built from fragment_chat_text_right_item_item with an avatar, a link-aware content
 * view, a time and a type label. The views are found once the layout is attached, and setRole
 * keeps a role number on the instance.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.BaseInfo;

public class ChatRightTextItem extends BaseCustomLayout implements DataReceiver<BaseInfo> {

    protected Context context;

    public ChatRightTextItem(Context context) {
        super(context);
        this.context = context;
    }

    public ChatRightTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatRightTextItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    SimpleDraweeView iv_user;
    com.im.zhsy.view.autolinktextview.AutoLinkTextView tv_content;
    TextView tv_time;
    TextView tv_type;
    int role;

    @Override
    public void onReceiveData(BaseInfo data, Context context) {
    }

    @Override
    protected void onFinishAddView() {
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        // The layout's tv_content must be an AutoLinkTextView or subclass; a plain TextView there
        // makes this cast throw ClassCastException during setup.
        tv_content = (com.im.zhsy.view.autolinktextview.AutoLinkTextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_type = (TextView) findViewById(R.id.tv_type);
    }

    public void setRole(int role) {
        this.role = role;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_text_right_item_item;
    }

}
