/*
 * Copies one page's emoticons into mData and, when the page has a delete button, pads it with null
 * cells so the delete button lands in the last grid cell. getCount, getItem and getItemId index
 * that padded list, and subclasses build the cell views and use isDelBtn to tell the delete cell
 * from the others.
 */
package com.im.zhsy.view.keyboard.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.im.zhsy.view.keyboard.data.EmoticonPageEntity;
import com.im.zhsy.view.keyboard.interfaces.EmoticonClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter of one emoticon page. With a delete button the page is filled with empty (null)
 * cells up to its last cell, which is the delete button.
 */
public abstract class EmoticonsAdapter<T> extends BaseAdapter {

    protected final LayoutInflater mInflater;
    protected final List<T> mData = new ArrayList<>();
    protected final EmoticonPageEntity<T> mEmoticonPageEntity;
    protected final EmoticonClickListener mOnEmoticonClickListener;
    protected final int mDefalutItemHeight;
    protected int mItemHeight;
    protected int mItemHeightMax;
    protected int mItemHeightMin;
    protected double mItemHeightMaxRatio = 2;
    /**
     * Stays -1 when the page has no delete button, so isDelBtn is then false for every position.
     */
    private int mDelBtnPosition = -1;

    public EmoticonsAdapter(Context context, EmoticonPageEntity<T> emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        mInflater = LayoutInflater.from(context);
        mEmoticonPageEntity = emoticonPageEntity;
        mOnEmoticonClickListener = onEmoticonClickListener;
        // 40 dp in pixels, stored both as the default and as the current item height.
        mDefalutItemHeight = mItemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        mData.addAll(emoticonPageEntity.getEmoticonList());
        if (emoticonPageEntity.isShowDelBtn()) {
            int cells = emoticonPageEntity.getLine() * emoticonPageEntity.getRow();
            // E.g. 3 lines of 7 give 21 cells; with 5 emoticons, nulls fill indexes 5 to 19 and
            // the delete button takes 20. A list of 20 or more gets no padding, and the delete
            // cell follows the last emoticon.
            while (mData.size() < cells - 1) {
                mData.add(null);
            }
            mDelBtnPosition = mData.size();
            mData.add(null);
        }
    }

    /**
     * Padding cells and the delete cell both hold null, so this position check is the only way to
     * tell them apart.
     */
    protected boolean isDelBtn(int position) {
        return position == mDelBtnPosition;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
