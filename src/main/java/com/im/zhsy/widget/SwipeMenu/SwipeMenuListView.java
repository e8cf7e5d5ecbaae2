/*
 * Wraps the caller's adapter so that each row becomes a horizontal scroller. The scroller holds
 * the adapter's view at full list width, followed by the menu buttons. Each row fills its own
 * SwipeMenu once, when the row is created, using the creator set at that time. Releasing a drag
 * snaps the row fully open or fully closed. A button tap goes to OnMenuItemClickListener with the
 * row's current position. The wrapper forwards data-change notices from the inner adapter so the
 * list refreshes.
 */
package com.im.zhsy.widget.SwipeMenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows slide left to show the buttons of the menu made by its SwipeMenuCreator.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Receives the row position and the index of the tapped button within that row's menu.
     */
    public interface OnMenuItemClickListener {
        /** @return true to keep the menu open */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private SwipeAdapter mSwipeAdapter;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        if (mSwipeAdapter != null) {
            // Detaches the previous wrapper from its adapter, so the old adapter no longer
            // refreshes this list.
            mSwipeAdapter.mAdapter.unregisterDataSetObserver(mSwipeAdapter.mObserver);
        }
        // A null adapter clears the list without wrapping.
        mSwipeAdapter = adapter == null ? null : new SwipeAdapter(adapter);
        super.setAdapter(mSwipeAdapter);
    }

    /** A row: the adapter's view, then the menu buttons to its right. */
    private class SwipeRow extends HorizontalScrollView {
        /**
         * Child 0 is the content view; the menu buttons follow it in order.
         */
        final LinearLayout mLayout;
        final SwipeMenu mMenu = new SwipeMenu();
        /**
         * Updated on each bind and read by the click listeners, so a reused row reports its
         * current position.
         */
        int mPosition;

        SwipeRow(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            mLayout = new LinearLayout(context);
            addView(mLayout);
            // The creator is read only here. Rows built before setMenuCreator is called keep an
            // empty menu.
            if (mMenuCreator != null) {
                mMenuCreator.create(mMenu);
            }
            for (int i = 0; i < mMenu.getMenuItems().size(); i++) {
                final int index = i;
                SwipeMenuItem item = mMenu.getMenuItems().get(i);
                ImageView button = new ImageView(context);
                button.setScaleType(ImageView.ScaleType.CENTER);
                button.setBackground(item.getBackground());
                if (item.getIcon() != 0) {
                    button.setImageResource(item.getIcon());
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener, or when it returns false, the row scrolls back closed.
                        if (mOnMenuItemClickListener == null
                                || !mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index)) {
                            smoothScrollTo(0, 0);
                        }
                    }
                });
                mLayout.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        void bind(View content, int position, int width) {
            mPosition = position;
            // Skips the swap when the adapter handed back the view that is already in place.
            if (mLayout.getChildAt(0) != content) {
                if (content.getParent() instanceof ViewGroup) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                // The old content exists only when there are more children than buttons. A new row
                // has just its buttons, so nothing is removed.
                if (mLayout.getChildCount() > mMenu.getMenuItems().size()) {
                    mLayout.removeViewAt(0);
                }
                mLayout.addView(content, 0);
            }
            // The content is as wide as the list, so the buttons start off-screen to the right.
            content.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(SwipeRow.this, mPosition, getAdapter().getItemId(mPosition));
                }
            });
            // A reused row may have been left open, so it is shown closed.
            scrollTo(0, 0);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean handled = super.onTouchEvent(ev);
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                // The menu width is the full layout width minus the visible width. With two 90 px
                // buttons it is 180. Releasing at scrollX 100, which is over half, opens the menu
                // to 180; releasing at 80 closes it.
                int menuWidth = mLayout.getWidth() - getWidth();
                smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
            }
            return handled;
        }
    }

    private class SwipeAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;
        private final DataSetObserver mObserver;

        SwipeAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
            adapter.registerDataSetObserver(mObserver);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : new SwipeRow(parent.getContext());
            // The content of a reused row is handed back to the inner adapter as its convert view.
            View oldContent = convertView instanceof SwipeRow ? row.mLayout.getChildAt(0) : null;
            row.bind(mAdapter.getView(position, oldContent, row.mLayout), position, parent.getWidth());
            return row;
        }
    }
}
