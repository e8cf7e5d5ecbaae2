/*
 * Channel-move callbacks plus a hook invoked when a drag should start.
 */
package com.im.zhsy.util;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnChannelDragListener extends OnChannelListener{
    void onStarDrag(BaseViewHolder baseViewHolder);
}
