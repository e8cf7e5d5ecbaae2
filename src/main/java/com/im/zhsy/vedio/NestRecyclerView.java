/*
 * A RecyclerView that lets its children take a gesture when the finger moves more sideways than up
 * or down. It records the touch-down point and, on each move, compares horizontal and vertical
 * distance from it; otherwise interception is left to RecyclerView.
 */
package com.im.zhsy.vedio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NestRecyclerView extends RecyclerView {
    private float downX, downY;

    public NestRecyclerView(Context context) {
        super(context);
    }

    public NestRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is the origin for every later move comparison.
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // E.g. down at (100,100) and move to (160,120): 60 sideways beats 20 vertical, so
                // the event is not intercepted.
                float moveX = e.getX();
                float moveY = e.getY();
                // 横向滑动时不拦截，交给子控件处理
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
