/*
 * Shows a tab from a different layout while keeping all of BottomBarItem's behavior; that layout
 * must still provide iv_icon and tv_text, which the base init() looks up.
 */
package com.im.zhsy.view.border;

import android.content.Context;
import android.util.AttributeSet;

import com.im.zhsy.R;

public class BottomBarNoTextItem extends BottomBarItem{
    public BottomBarNoTextItem(Context context) {
        this(context,(AttributeSet) null);
    }

    public BottomBarNoTextItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BottomBarNoTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public int getLayout() {
        return R.layout.item_bottom_bar_notext;
    }
}
