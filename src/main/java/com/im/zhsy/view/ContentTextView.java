/*
 * An AppCompatTextView with the three standard constructors and no behaviour of its own, used as a
 * distinct type in layouts.
 */
package com.im.zhsy.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for content rows and counters.
 */
public class ContentTextView extends AppCompatTextView {

    public ContentTextView(Context context) {
        super(context);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
