package com.im.zhsy.view.tdialog.listener;

import android.view.View;

import com.im.zhsy.view.tdialog.TDialog;
import com.im.zhsy.view.tdialog.base.BindViewHolder;

/**
 * Told about clicks on the views registered with TDialog.Builder.addOnClickListener.
 */
public interface OnViewClickListener {
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}
