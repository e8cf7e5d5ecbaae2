package com.im.zhsy.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Base of the item views: inflates getLayoutId() into itself, then lets the subclass find its views.
 */
public abstract class BaseCustomLayout extends FrameLayout {

    public BaseCustomLayout(Context context) {
        this(context, null);
    }

    public BaseCustomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        onFinishAddView();
    }

    protected abstract int getLayoutId();

    protected abstract void onFinishAddView();
}
