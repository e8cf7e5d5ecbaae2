/*
 * An ItemTouchHelper.Callback that decides per holder whether it may move, passes each accepted
 * move to the listener as a (from, to) pair of adapter positions, and turns swiping off by giving
 * zero swipe flags. Since long-press dragging is off, a drag begins only when
 * ItemTouchHelper.startDrag is called.
 */
package com.im.zhsy.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.im.zhsy.model.MainChainnelInfo;

/**
 * Drag-to-reorder for the "my channels" grid: only TYPE_MY_CHANNEL items move, only onto other
 * TYPE_MY_CHANNEL items; the drag is started by the adapter (onStarDrag), not by a long press.
 */
public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {

    /**
     * May be null. Moves are then still accepted, but nobody is told of them.
     */
    private final OnChannelDragListener mListener;

    public ItemDragHelperCallBack(OnChannelDragListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero drag and swipe flags make every other view type immovable.
        if (viewHolder.getItemViewType() != MainChainnelInfo.TYPE_MY_CHANNEL) {
            return makeMovementFlags(0, 0);
        }
        // In a grid, an item may move sideways to the next cell as well. In a list, it moves only
        // up or down.
        int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // A drop on a holder of another view type is refused, so a dragged item stays among its
        // own type.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (mListener != null) {
            // Positions are read when the callback runs, so they reflect moves made earlier in the
            // same drag.
            mListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    /**
     * Never reached, because the swipe flags are always 0.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
