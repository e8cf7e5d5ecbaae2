package com.im.zhsy.view.border;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.im.zhsy.model.TarbarInfo;

import java.util.List;

/**
 * Bottom tab bar made of the BottomBarItem children declared in its layout; one is selected at a time.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int position);
    }

    private OnItemSelectedListener mListener;
    private int mCurrentItem;

    public BottomBarLayout(Context context) {
        super(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hooks up the items; entry i of tabbars (TarbarInfo, may be null) gives item i its remote icons and text.
     */
    public void initView(List tabbars) {
        for (int i = 0; i < getChildCount(); i++) {
            final BottomBarItem item = getBottomItem(i);
            final int position = i;
            if (tabbars != null && i < tabbars.size()) {
                item.addTarbarInfo((TarbarInfo) tabbars.get(i));
            }
            item.setStatus(i == mCurrentItem);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener still sees the previous item as current, to tell a re-tap.
                    if (mListener != null) {
                        mListener.onItemSelected(item, position);
                    }
                    getBottomItem(mCurrentItem).setStatus(false);
                    mCurrentItem = position;
                    item.setStatus(true);
                }
            });
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public BottomBarItem getBottomItem(int position) {
        return (BottomBarItem) getChildAt(position);
    }
}
