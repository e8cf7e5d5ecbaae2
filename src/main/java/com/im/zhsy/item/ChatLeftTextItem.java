/*
 * Chat row view built from fragment_chat_text_left_item_item with an avatar, a message text view
 * and a time view. The views are found in onFinishAddView, and setRole keeps a role number on the
 * instance.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.BaseInfo;

public class ChatLeftTextItem extends BaseCustomLayout implements DataReceiver<BaseInfo> {

    protected Context context;

    public ChatLeftTextItem(Context context) {
        super(context);
        this.context = context;
    }

    public ChatLeftTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatLeftTextItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    SimpleDraweeView iv_user;
    TextView tv_content, tv_time;

    int role;

    @Override
    public void onReceiveData(BaseInfo data, Context context) {
    }

    @Override
    protected void onFinishAddView() {
        // findViewById returns null for an id absent from the inflated layout, so renaming an id
        // in the XML leaves the matching field null and fails only where that field is first used.
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    public void setRole(int role) {
        this.role = role;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_text_left_item_item;
    }

}
