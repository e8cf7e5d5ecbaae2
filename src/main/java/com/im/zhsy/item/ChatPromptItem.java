/*
 * Prompt row in a chat, inflated from fragment_chat_prompt_item_item; once the layout is attached
 * it finds its one text view, tv_content.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.im.zhsy.R;
import com.im.zhsy.adapter.DataReceiver;
import com.im.zhsy.model.BaseInfo;

public class ChatPromptItem extends BaseCustomLayout implements DataReceiver<BaseInfo> {

    protected Context context;

    public ChatPromptItem(Context context) {
        super(context);
        this.context = context;
    }

    public ChatPromptItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatPromptItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    TextView tv_content;

    @Override
    public void onReceiveData(BaseInfo data, Context context) {
    }

    @Override
    protected void onFinishAddView() {
        // The cast requires tv_content in the layout to be a TextView or a subclass, otherwise
        // ClassCastException.
        tv_content = (TextView) findViewById(R.id.tv_content);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_prompt_item_item;
    }

}
