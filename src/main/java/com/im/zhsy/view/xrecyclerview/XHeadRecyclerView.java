/*
 * A RecyclerView subclass that only passes its constructors through, so it behaves exactly like
 * RecyclerView.
 */
package com.im.zhsy.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the chat page.
 */
public class XHeadRecyclerView extends RecyclerView {

    public XHeadRecyclerView(Context context) {
        super(context);
    }

    public XHeadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
