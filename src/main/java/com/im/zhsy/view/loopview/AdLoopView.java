/*
 * Shows a LoopData through a new BaseLoopAdapter whenever the data or the click listener changes,
 * starting in the middle of its repeated pages. startAutoLoop posts a runnable that moves one page
 * on every 4 s and reposts itself. Detaching removes it, and reattaching restarts it if looping
 * was started before. setScrollDuration replaces the pager's scroller with one that uses a fixed
 * slide time.
 */
package com.im.zhsy.view.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.im.zhsy.view.loopview.internal.BaseLoopAdapter;
import com.im.zhsy.view.loopview.internal.LoopData;

import java.lang.reflect.Field;

/**
 * Image banner that moves on to the next page every four seconds and wraps around.
 */
public class AdLoopView extends ViewPager {

    private static final long INTERVAL = 4000;
    private LoopData mData;
    private BaseLoopAdapter.OnItemClickListener mListener;
    private boolean mLooping;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 page there is nothing to move to, but the runnable still reposts, so
            // paging starts once more pages arrive.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AdLoopView(Context context) {
        super(context);
    }

    public AdLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshData(LoopData data) {
        mData = data;
        resetAdapter();
    }

    public void setOnClickListener(BaseLoopAdapter.OnItemClickListener listener) {
        mListener = listener;
        resetAdapter();
    }

    private void resetAdapter() {
        if (mData == null) {
            return;
        }
        BaseLoopAdapter adapter = new BaseLoopAdapter(mData, mListener);
        setAdapter(adapter);
        // Start in the middle of the repeated pages so the user can also swipe back.
        setCurrentItem(adapter.getCount() / 2 - adapter.getCount() / 2 % Math.max(1, adapter.getRealCount()), false);
    }

    public void startAutoLoop() {
        mLooping = true;
        // Removing first means repeated calls leave just one pending advance.
        removeCallbacks(mNext);
        postDelayed(mNext, INTERVAL);
    }

    /** Sets how long the slide to the next page takes. */
    public void setScrollDuration(final long duration) {
        try {
            // Replaces ViewPager's private scroller through reflection; if the field cannot be
            // found or set, the stack trace is printed and the default slide time stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    // Ignores the duration the pager asks for and always uses the one given to
                    // setScrollDuration.
                    super.startScroll(startX, startY, dx, dy, (int) duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The looping flag survives a detach, so a banner that was looping starts again when it
        // comes back on screen.
        if (mLooping) {
            startAutoLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
