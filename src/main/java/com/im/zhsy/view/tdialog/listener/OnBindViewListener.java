package com.im.zhsy.view.tdialog.listener;

import com.im.zhsy.view.tdialog.base.BindViewHolder;

/**
 * Fills a TDialog's views once its content is created.
 */
public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
