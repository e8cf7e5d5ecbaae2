/*
 * setCloseText lays the text out with a StaticLayout at mWidth, using the view's paint and line
 * spacing. If the text needs more than mMaxLines lines, it cuts the last kept line one character
 * at a time until that line plus "...全文" fits the width. initWidth must be given a positive width
 * first; otherwise the text is set unchanged.
 */
package com.im.zhsy.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows its text closed: cut to the max lines (3 unless set) at the width given
 * by initWidth, ending with "...全文".
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String MORE = "...全文";
    private int mWidth;
    private int mMaxLines;

    public ExpandTextView(Context context) {
        super(context);
        // A value super may already have stored through the overridden setMaxLines is kept,
        // because the field has no initializer. Only otherwise does it become 3.
        if (mMaxLines == 0) mMaxLines = 3;
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mMaxLines == 0) mMaxLines = 3;
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (mMaxLines == 0) mMaxLines = 3;
    }

    public void initWidth(int width) {
        mWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setCloseText(CharSequence text) {
        if (mWidth <= 0) {
            setText(text);
            return;
        }
        StaticLayout layout = new StaticLayout(text, getPaint(), mWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        if (layout.getLineCount() <= mMaxLines) {
            setText(text);
            return;
        }
        // The character offset just past the last line allowed.
        int end = layout.getLineEnd(mMaxLines - 1);
        float moreWidth = getPaint().measureText(MORE);
        // For example, with a width of 300, a line left of 0, a last line of 280 and "...全文" at
        // 50, the sum is 330, so characters are dropped until it is at most 300.
        while (end > 0 && layout.getLineLeft(mMaxLines - 1)
                + getPaint().measureText(text, layout.getLineStart(mMaxLines - 1), end) + moreWidth > mWidth) {
            end--;
        }
        setText(new SpannableStringBuilder(text, 0, end).append(MORE));
    }
}
