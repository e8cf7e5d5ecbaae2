package com.im.zhsy.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that, once startAutoScroll() is called, moves to the next page every interval and
 * from the last page back to the first.
 */
public class AutoScrollViewPager extends ViewPager {

    private long mInterval = 3000;
    private boolean mBorderAnimation = true;

    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                int next = getCurrentItem() + 1;
                if (next >= getAdapter().getCount()) {
                    setCurrentItem(0, mBorderAnimation);
                } else {
                    setCurrentItem(next, true);
                }
            }
            postDelayed(this, mInterval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }

    /** Whether the jump from the last page back to the first is animated. */
    public void setBorderAnimation(boolean borderAnimation) {
        mBorderAnimation = borderAnimation;
    }

    public void startAutoScroll() {
        removeCallbacks(mScroll);
        postDelayed(mScroll, mInterval);
    }

    public void stopAutoScroll() {
        removeCallbacks(mScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
