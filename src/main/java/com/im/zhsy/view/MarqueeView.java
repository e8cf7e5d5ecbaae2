/*
 * Builds one single-line TextView per given string, cut with an ellipsis at the end, as children
 * of a ViewFlipper, and cycles through them with the platform fade-in and fade-out animations
 * every 3000 ms. startWithList stops any running flip and drops the old children before
 * rebuilding, so it can be called again with a new list. A tap on a child reports that child's
 * index in the list, and the child itself, to whatever listener is set at the moment of the tap.
 */
package com.im.zhsy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Flips through a list of one-line texts, one every three seconds, sliding upwards.
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener mListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void startWithList(List<String> texts) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            // The index is captured per child, while mListener is read at click time, so
            // setOnItemClickListener may be called before or after startWithList.
            final int position = i;
            final TextView tv = new TextView(getContext());
            tv.setText(texts.get(i));
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position, tv);
                    }
                }
            });
            addView(tv);
        }
        // With one item there is nothing to flip to, and with none the view stays empty, so the
        // flip timer starts only for two or more items.
        if (texts.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
