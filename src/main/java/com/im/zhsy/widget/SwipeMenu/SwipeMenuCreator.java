package com.im.zhsy.widget.SwipeMenu;

/**
 * Fills the swipe menu of each row.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
