/*
 * setTexts resets to entry 0, calls pos(0) so the caller fills the view, and fades the view in
 * over 500 ms. With more than one entry, mNext is scheduled after 3 s to advance to the next index
 * and repeat. Pending steps are removed on reset and on detach.
 */
package com.im.zhsy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

/**
 * Steps through count entries every three seconds, fading in the view that pos() puts inside.
 */
public class FadingView extends FrameLayout {

    public interface FadingViewInterface {
        void pos(int position);
    }

    private int mCount;
    private int mPosition;
    private FadingViewInterface mInterface;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // The index wraps around; a count of 3 cycles 0, 1, 2, 0.
            mPosition = (mPosition + 1) % mCount;
            showCurrent();
        }
    };

    public FadingView(Context context) {
        super(context);
    }

    public FadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTexts(int count, FadingViewInterface fadingViewInterface) {
        // Dropping the pending step keeps the previous list's timer from running on with the new
        // count.
        removeCallbacks(mNext);
        mCount = count;
        mPosition = 0;
        mInterface = fadingViewInterface;
        // A count of 0 shows nothing and schedules nothing, so mNext never takes a modulo by zero.
        if (count > 0) {
            showCurrent();
        }
    }

    private void showCurrent() {
        mInterface.pos(mPosition);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500);
        startAnimation(fadeIn);
        // A single entry is shown once and never faded in again.
        if (mCount > 1) {
            postDelayed(mNext, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
