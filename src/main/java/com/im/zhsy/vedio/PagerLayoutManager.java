/*
 * A vertical LinearLayoutManager with a PagerSnapHelper attached when the RecyclerView attaches,
 * so scrolling settles on one item. The item the helper snaps to is reported to
 * OnPageChangeListener after the first completed layout and after each return to idle.
 * mCurrentPosition stops the same page from being reported twice in a row.
 */
package com.im.zhsy.vedio;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical layout manager that shows one full page at a time, snapping to it, and reports each
 * page that settles (the first one as soon as it is laid out).
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnPageChangeListener mListener;
    /**
     * Stays NO_POSITION until a page is reported, which lets onLayoutCompleted report the first
     * page.
     */
    private int mCurrentPosition = RecyclerView.NO_POSITION;

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Later layouts, such as after data changes, do not report again once a page is known.
        if (mCurrentPosition == RecyclerView.NO_POSITION) {
            selectSnapped();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            selectSnapped();
        }
    }

    private void selectSnapped() {
        View view = mSnapHelper.findSnapView(this);
        if (view == null) {
            return;
        }
        int position = getPosition(view);
        // The position is recorded only while a listener is set, so a listener added later still
        // gets the current page at the next idle or layout.
        if (position != mCurrentPosition && mListener != null) {
            mCurrentPosition = position;
            mListener.onPageSelected(position, view);
        }
    }
}
