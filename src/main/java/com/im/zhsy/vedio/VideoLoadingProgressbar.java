/*
 * Draws a white bar centered horizontally that widens to full width and fades during each 800 ms
 * cycle. The phase comes from the uptime clock, so each frame computes its own state. While
 * visible, the view asks for a redraw on every animation frame.
 */
package com.im.zhsy.vedio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading line for a video page: a bar that keeps growing from the middle to both sides while shown.
 */
public class VideoLoadingProgressbar extends View {

    private static final long CYCLE = 800;
    private final Paint mPaint = new Paint();

    public VideoLoadingProgressbar(Context context) {
        this(context, null);
    }

    public VideoLoadingProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Phase within the cycle, from 0 to 1. For example, 200 ms into a cycle gives 0.25: half
        // is width/8 on each side, so the bar covers the middle quarter, and alpha is 191.
        float fraction = (SystemClock.uptimeMillis() % CYCLE) / (float) CYCLE;
        float half = getWidth() / 2f * fraction;
        mPaint.setAlpha((int) (255 * (1 - fraction)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), mPaint);
        // The redraw chain stops once the view is not visible. onVisibilityChanged restarts it by
        // invalidating.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
