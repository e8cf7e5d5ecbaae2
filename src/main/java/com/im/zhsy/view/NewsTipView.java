package com.im.zhsy.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Tip bar over a news list: shows a message for two seconds, then hides again.
 */
public class NewsTipView extends AppCompatTextView {

    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public NewsTipView(Context context) {
        this(context, null);
    }

    public NewsTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#D6E7F5"));
        }
        setVisibility(GONE);
    }

    /** Shown when the list could not be refreshed. */
    public void show() {
        show("网络不给力，请稍后再试");
    }

    public void show(String text) {
        setText(text);
        setVisibility(VISIBLE);
        removeCallbacks(mHide);
        postDelayed(mHide, 2000);
    }
}
