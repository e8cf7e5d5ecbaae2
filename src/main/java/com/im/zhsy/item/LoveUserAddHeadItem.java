/*
 * Prompt row of the friend-making header: it loads its layout and lets the parent set the single
 * title text.
 */
package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.im.zhsy.R;

public class LoveUserAddHeadItem extends BaseCustomLayout {

    protected Context context;

    TextView tv_title;

    public LoveUserAddHeadItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoveUserAddHeadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveUserAddHeadItem(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_love_add_head_item;
    }

    @Override
    protected void onFinishAddView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * tv_title stays null until onFinishAddView runs, so call this only after the layout has been
     * added.
     */
    public void setText(String text) {
        tv_title.setText(text);
    }

}
