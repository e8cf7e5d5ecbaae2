/*
 * Makes a rating bar whose measurement step passes through a screen-width lookup before the normal
 * rating-bar measuring.
 */
package com.im.zhsy.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import org.kymjs.aframe.utils.DensityUtils;

public class AutoRatingBar extends RatingBar {

    private Context mContext;

    public AutoRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public AutoRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public AutoRatingBar(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The cast means the bar must be built with an Activity context, or measuring throws
        // ClassCastException.
        DensityUtils.getScreenW((Activity) mContext);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
