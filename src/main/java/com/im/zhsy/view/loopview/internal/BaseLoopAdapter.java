/*
 * Maps each pager position onto the LoopData list by modulo, creating a centre-cropped image for
 * the page and tying its tap to the real item index. destroyItem removes that view again. With
 * more than one item the list repeats LOOPS times, so forward paging can run a long way before it
 * reaches the end.
 */
package com.im.zhsy.view.loopview.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Pages of an AdLoopView: one image per item, repeated so the pager can keep going forward.
 */
public class BaseLoopAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** How many times the items repeat when there is more than one. */
    static final int LOOPS = 1000;

    private final LoopData mData;
    private final OnItemClickListener mListener;

    public BaseLoopAdapter(LoopData data, OnItemClickListener listener) {
        mData = data;
        mListener = listener;
    }

    public int getRealCount() {
        return mData.getItems().size();
    }

    @Override
    public int getCount() {
        // E.g. 3 items give 3000 pages; 1 or 0 items are not repeated, so a single image cannot be
        // swiped away.
        return getRealCount() > 1 ? getRealCount() * LOOPS : getRealCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // E.g. position 1502 with 3 items shows item 2; the listener gets this real index, not the
        // pager position.
        final int realPosition = position % getRealCount();
        SimpleDraweeView image = new SimpleDraweeView(container.getContext());
        image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        image.setImageURI(mData.getItems().get(realPosition).getImgUrl());
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(realPosition);
                }
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
