package com.chaychan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Small working replacement for chaychan's BaseItemProvider, written from this app's calls; not the original library.
 * Binds the rows of one view type of a MultipleItemRvAdapter.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** The list's context, set by the adapter before each convert. */
    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    /** position is the item's index in the adapter's data. */
    public abstract void convert(V helper, T data, int position);
}
