/*
 * Row view for a list of chat conversations, inflated from fragment_chat_message_list_item_item,
 * holding an avatar, a name, a content line, a time and a count image. Its work is finding those
 * views once the layout is attached.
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

public class ChatMessageListItem extends BaseCustomLayout implements DataReceiver<BaseInfo> {

    protected Context context;

    public ChatMessageListItem(Context context) {
        super(context);
        this.context = context;
    }

    public ChatMessageListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatMessageListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    TextView tv_content, tv_name, tv_time;
    ImageView iv_count;
    SimpleDraweeView iv_user;

    @Override
    public void onReceiveData(BaseInfo data, Context context) {
    }

    @Override
    protected void onFinishAddView() {
        iv_user = (SimpleDraweeView) findViewById(R.id.iv_user);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
        // iv_count is cast only to ImageView, so the layout may use any ImageView subclass there,
        // while iv_user must be a SimpleDraweeView or the cast above throws ClassCastException.
        iv_count = (ImageView) findViewById(R.id.iv_count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_message_list_item_item;
    }

}
