package com.im.zhsy.view.tdialog.base;

import android.view.View;

/**
 * The content view of a TDialog, handed to its listeners.
 */
public class BindViewHolder {

    public final View bindView;

    public BindViewHolder(View bindView) {
        this.bindView = bindView;
    }
}
