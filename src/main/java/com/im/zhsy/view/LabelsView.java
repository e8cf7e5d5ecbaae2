/*
 * setLabels builds one TextView per item from String.valueOf, styled as 12sp grey text with
 * padding and a rounded background with a 1 px border, all sized from mSpace. Each label reports
 * clicks with its item and index. onMeasure and onLayout apply the same flow rule. Children go
 * left to right with mSpace gaps and break to a new line when the next one would pass the right
 * edge, unless it is first on its line. Each line is as tall as its tallest child.
 */
package com.im.zhsy.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows a list of labels as small boxed texts that wrap onto new lines.
 */
public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final int mSpace;
    private OnLabelClickListener mListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp in pixels. At density 3 this is 18 px, giving 6 px of vertical padding and a 9 px
        // corner radius.
        mSpace = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<?> labels) {
        removeAllViews();
        // A null list just clears the labels.
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final Object data = labels.get(i);
            final int position = i;
            final TextView label = new TextView(getContext());
            // A null item shows the text "null".
            label.setText(String.valueOf(data));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setTextColor(Color.parseColor("#666666"));
            label.setPadding(mSpace, mSpace / 3, mSpace, mSpace / 3);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(mSpace / 2f);
            bg.setStroke(1, Color.parseColor("#DDDDDD"));
            label.setBackground(bg);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLabelClick(label, data, position);
                    }
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used even when the spec is unspecified. A size of 0 then puts every
        // child on a line of its own.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, lineHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A child wider than the space is still placed, alone on its line, because the first
            // child of a line never wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight + mSpace;
                x = 0;
                lineHeight = 0;
            }
            // x includes a trailing gap, which widest subtracts. For example, children of 50 and
            // 40 with a gap of 6 give x 56 then 102, and widest 96.
            x += child.getMeasuredWidth() + mSpace;
            widest = Math.max(widest, x - mSpace);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last line's height is added here with no gap after it, then the vertical padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right content edge in this view's own coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Same wrap rule as onMeasure, so the lines placed here match the measured height.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
