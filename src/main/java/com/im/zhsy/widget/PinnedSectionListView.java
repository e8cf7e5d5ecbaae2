/*
 * Keeps the current section's header visible at the top of the list. After the normal rows are
 * drawn, it paints a copy of the nearest section row at or above the first visible row over the
 * list's top edge. dispatchDraw asks findPinnedView for that row. findPinnedView checks each
 * position's view type through the adapter, builds the view and caches it with its position.
 * setAdapter clears that cache.
 */
package com.im.zhsy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose section rows (view types the adapter marks as pinned) stay drawn at the top
 * while their section scrolls under them.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private View mPinnedView;
    /**
     * A value of -1 means nothing is cached. The found position is compared with this value to
     * decide whether the cached view can be reused.
     */
    private int mPinnedPosition = -1;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rows are drawn first so that the pinned copy is painted over them.
        super.dispatchDraw(canvas);
        View pinned = findPinnedView();
        if (pinned != null) {
            canvas.save();
            // Clipping to the padded area keeps the copy out of the side padding.
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight());
            canvas.translate(getPaddingLeft(), getPaddingTop());
            pinned.draw(canvas);
            canvas.restore();
        }
    }

    private View findPinnedView() {
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof PinnedSectionListAdapter) || getChildCount() == 0) {
            return null;
        }
        PinnedSectionListAdapter pinnedAdapter = (PinnedSectionListAdapter) adapter;
        int first = getFirstVisiblePosition();
        // The first visible row that is itself a section needs no copy on top.
        if (getChildAt(0).getTop() >= getPaddingTop()
                && pinnedAdapter.isItemViewTypePinned(adapter.getItemViewType(first))) {
            return null;
        }
        // Walks back from the first visible position to the closest section at or above it. For
        // example, with sections at 0 and 3 and row 5 first, the loop stops at 3. If no section is
        // found, nothing is pinned.
        for (int position = first; position >= 0; position--) {
            if (pinnedAdapter.isItemViewTypePinned(adapter.getItemViewType(position))) {
                if (position != mPinnedPosition || mPinnedView == null) {
                    mPinnedPosition = position;
                    // No convert view is passed, so the adapter is asked for a new view instead of
                    // one of the list's rows.
                    mPinnedView = adapter.getView(position, null, this);
                    int width = getWidth() - getPaddingLeft() - getPaddingRight();
                    // The view is measured to the list's inner width and its own height, then laid
                    // out at the origin. This is needed because it is drawn directly and is never
                    // added as a child.
                    mPinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    mPinnedView.layout(0, 0, width, mPinnedView.getMeasuredHeight());
                }
                return mPinnedView;
            }
        }
        return null;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Positions from the old adapter would point at the wrong rows, so the cache is dropped.
        mPinnedView = null;
        mPinnedPosition = -1;
        super.setAdapter(adapter);
    }
}
