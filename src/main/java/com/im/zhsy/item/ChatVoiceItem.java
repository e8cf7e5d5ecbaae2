/*
 * View that inflates the chat_voice layout and keeps its construction context, without looking up
 * any child views.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;

import com.im.zhsy.R;

public class ChatVoiceItem extends BaseCustomLayout {

    protected Context context;

    public ChatVoiceItem(Context context) {
        super(context);
        this.context = context;
    }

    public ChatVoiceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ChatVoiceItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_voice;
    }

    /**
     * No view lookups: the inflated chat_voice views are shown exactly as the layout defines them.
     */
    @Override
    protected void onFinishAddView() {


    }
}
