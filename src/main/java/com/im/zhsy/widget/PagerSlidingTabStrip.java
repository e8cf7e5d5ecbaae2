/*
 * Shows one text tab per page title of a ViewPager's adapter inside a horizontally scrolling row,
 * with an indicator line drawn under the current tab. setViewPager stores the pager, listens to
 * its scrolling and builds the tabs. Each scroll event updates the shared position and offset,
 * centres the tab and redraws. onDraw reads that same position and offset to slide the line
 * between two tabs.
 */
package com.im.zhsy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable row of page titles over a ViewPager, with a line under the current one; tapping a
 * title shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds the tab views; child i belongs to page i, and onDraw and onPageScrolled rely on that
     * order.
     */
    public final LinearLayout tabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private final int mTabPadding;
    private ViewPager mPager;
    private OnLongClickListener mTabLongClickListener;
    private int mCurrentPosition;
    private float mCurrentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport makes a short row of tabs stretch to the strip's width.
        setFillViewport(true);
        // Lets onDraw run so the indicator line is painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        mIndicatorHeight = (int) (2 * density);
        mTabPadding = (int) (12 * density);
        mIndicatorPaint.setColor(Color.parseColor("#D81E06"));
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // Each call adds another listener to the pager, and the adapter must already be set for
        // tabs to be built.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mCurrentOffset = positionOffset;
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Centres the tab, e.g. left 300, width 100 in a 400 px strip scrolls to 300 −
                    // 200 + 50 = 150.
                    smoothScrollTo(tab.getLeft() - getWidth() / 2 + tab.getWidth() / 2, 0);
                }
                invalidate();
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Applies to the tabs that exist now; tabs built later get it in notifyDataSetChanged.
     */
    public void setmTabLongClickListener(OnLongClickListener listener) {
        mTabLongClickListener = listener;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setOnLongClickListener(listener);
        }
    }

    /** Rebuilds the titles from the pager's adapter. */
    public void notifyDataSetChanged() {
        // Old tabs are removed first, so a missing pager or adapter leaves the strip empty.
        tabsContainer.removeAllViews();
        if (mPager == null || mPager.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < mPager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            tab.setOnLongClickListener(mTabLongClickListener);
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The indicator restarts under the pager's current page with no slide.
        mCurrentPosition = mPager.getCurrentItem();
        mCurrentOffset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(mCurrentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(mCurrentPosition + 1);
        // While a swipe is under way, both edges move toward the next tab; tab 0–100 and next
        // 100–220 at offset 0.5 give a line from 50 to 160.
        if (next != null && mCurrentOffset > 0) {
            left += (next.getLeft() - left) * mCurrentOffset;
            right += (next.getRight() - right) * mCurrentOffset;
        }
        // The line lies along the bottom edge, mIndicatorHeight pixels tall.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }
}
