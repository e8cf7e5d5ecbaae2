/*
 * Draws an adapter's items as centred text rows around a middle band and turns vertical drags into
 * changes of the current item. mScrollOffset holds the drag distance not yet turned into whole
 * steps; onDraw shifts all rows by it. Touch moves step the current item one row per item height
 * dragged, and lifting the finger rounds the remainder to the nearest item and resets the offset.
 * Every change goes through setCurrentItem, which clamps the index and tells the listeners.
 */
package com.im.zhsy.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.im.zhsy.view.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: drag it to move items past the centre line; the centred item is current.
 */
public class WheelView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> mListeners = new ArrayList<>();
    /**
     * One row is 40 dp high; the measured height, the drag steps and the centre band are all based
     * on it.
     */
    private final float mItemHeight;
    private ArrayWheelAdapter<?> mAdapter;
    private int mVisibleItems = 5;
    private int mCurrentItem;
    /**
     * Pixels dragged since the last whole step, positive when dragged down; onDraw shifts every
     * row by this amount.
     */
    private float mScrollOffset;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = 40 * density;
        mPaint.setTextSize(16 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        mScrollOffset = 0;
        // With an empty adapter this asks for index -1, which setCurrentItem ignores because the
        // count is 0.
        if (mCurrentItem >= adapter.getItemsCount()) {
            setCurrentItem(adapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * The index is clamped to the adapter, e.g. 12 with 10 items becomes 9; listeners hear only
     * real changes, but the view is redrawn either way.
     */
    public void setCurrentItem(int index) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is one row per visible item, e.g. 5 × 40 dp; resolveSize lets an exact
        // or smaller parent limit win.
        int height = resolveSize((int) (mItemHeight * mVisibleItems), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAdapter == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        mPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
        // Draws one extra row beyond each side, so partly shifted rows appear while dragging; 5
        // visible items draw current − 3 to current + 3.
        int half = mVisibleItems / 2 + 1;
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            if (i < 0 || i >= mAdapter.getItemsCount()) {
                continue;
            }
            // Rows are spaced one item height apart from the centre, and the current drag offset
            // moves them all together.
            float y = centerY + (i - mCurrentItem) * mItemHeight + mScrollOffset;
            mPaint.setColor(i == mCurrentItem ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // and centres the glyphs vertically on y.
            canvas.drawText(mAdapter.getItemText(i).toString(), getWidth() / 2f,
                    y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Each whole item height dragged moves the current item by one.
                int steps = (int) (mScrollOffset / mItemHeight);
                if (steps != 0) {
                    int target = mCurrentItem - steps;
                    if (target >= 0 && target < mAdapter.getItemsCount()) {
                        mScrollOffset -= steps * mItemHeight;
                        setCurrentItem(target);
                    } else {
                        // A step past either end drops the offset, so the wheel does not drift
                        // beyond the first or last item.
                        mScrollOffset = 0;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover drag is rounded to whole rows, e.g. 50 px of 80 rounds to 1 and
                // selects the item above.
                setCurrentItem(mCurrentItem - Math.round(mScrollOffset / mItemHeight));
                mScrollOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
