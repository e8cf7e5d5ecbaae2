/*
 * A ViewFlipper that fades between cards every 3 s. startWithList stops flipping and replaces all
 * children with one HomeLiveNoticeItem per LiveInfo, filled through onReceiveData. Each card
 * passes its info and itself to the click listener. Flipping restarts only when there is more than
 * one card.
 */
package com.im.zhsy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.im.zhsy.item.HomeLiveNoticeItem;
import com.im.zhsy.model.LiveInfo;

import java.util.List;

/**
 * Flips through live notices, one HomeLiveNoticeItem card every three seconds.
 */
public class MarqueeCardView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(LiveInfo info, HomeLiveNoticeItem item);
    }

    private OnItemClickListener mListener;

    public MarqueeCardView(Context context) {
        this(context, null);
    }

    public MarqueeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void startWithList(List<LiveInfo> list) {
        // Stopped first, so a new list of one or zero items is left standing still.
        stopFlipping();
        removeAllViews();
        // list must not be null, since it is iterated and sized without a check.
        for (final LiveInfo info : list) {
            final HomeLiveNoticeItem item = new HomeLiveNoticeItem(getContext());
            item.onReceiveData(info, getContext());
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(info, item);
                    }
                }
            });
            addView(item);
        }
        // A single card stays static, and an empty list shows nothing.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
