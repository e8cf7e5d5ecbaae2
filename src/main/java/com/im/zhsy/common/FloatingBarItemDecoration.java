/*
 * Draws sticky section headers on a vertical RecyclerView. getItemOffsets reserves a gap above
 * each item whose adapter position is a map key, onDraw paints the title bar into that gap, and
 * onDrawOver paints the first visible item's section title on top of everything. That section is
 * the largest key not above the item's position, so the map must be keyed by adapter positions and
 * rebuilt when the data changes.
 */
package com.im.zhsy.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.util.DeviceInfoUtils;

import java.util.Map;

/**
 * Section titles for a vertical list: a title bar above each item whose adapter position is a key
 * of the map, and the current section's title floating at the top while scrolling.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {

    private final Map<Integer, String> mList;
    private final int mTitleHeight;
    private final int mTextPadding;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingBarItemDecoration(Context context, Map<Integer, String> list) {
        mList = list;
        // Bar height, text inset and text size are given in dp and converted to pixels once.
        mTitleHeight = DeviceInfoUtils.fromDipToPx(context, 32);
        mTextPadding = DeviceInfoUtils.fromDipToPx(context, 12);
        mBackgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(DeviceInfoUtils.fromDipToPx(context, 14));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A removed view reports position -1, which gets no gap unless -1 is a key.
        outRect.set(0, mList.containsKey(parent.getChildAdapterPosition(view)) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = mList.get(parent.getChildAdapterPosition(child));
            if (title != null) {
                // The bar sits in the gap reserved by getItemOffsets, just above the child's top
                // edge.
                drawTitle(c, parent, child.getTop() - mTitleHeight, title);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // Null when the first visible item comes before every key, in which case nothing floats.
        String title = sectionTitle(position);
        if (title == null) {
            return;
        }
        int top = 0;
        // The next section's bar pushes the floating one up.
        if (parent.getChildCount() > 1 && mList.containsKey(position + 1)) {
            // Example: with a 96px bar and the first child's bottom at 40, top becomes -56 and the
            // bar slides partly off screen; once the bottom is at 96 or more, top stays 0.
            top = Math.min(0, first.getBottom() - mTitleHeight);
        }
        drawTitle(c, parent, top, title);
    }

    /**
     * Scans every entry on each frame; e.g. keys {0, 5, 12} and position 7 give the title at key
     * 5.
     */
    private String sectionTitle(int position) {
        String title = null;
        int best = -1;
        for (Map.Entry<Integer, String> e : mList.entrySet()) {
            if (e.getKey() <= position && e.getKey() > best) {
                best = e.getKey();
                title = e.getValue();
            }
        }
        return title;
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String title) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mBackgroundPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centers the text vertically: fm.top is negative and fm.bottom positive, so with a 96px
        // bar, top -40 and bottom 10 the baseline is 63px below the bar's top.
        float baseline = top + (mTitleHeight - fm.bottom - fm.top) / 2f;
        c.drawText(title, parent.getPaddingLeft() + mTextPadding, baseline, mTextPaint);
    }
}
