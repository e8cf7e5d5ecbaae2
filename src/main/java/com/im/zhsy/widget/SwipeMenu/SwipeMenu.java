package com.im.zhsy.widget.SwipeMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons revealed when a SwipeMenuListView row is swiped left.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
