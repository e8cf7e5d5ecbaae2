package com.im.zhsy.view.mzbanner;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the page view of one banner entry.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
