/*
 * Holds the banner items for an AdLoopView; it starts as an empty list, and setItems keeps the
 * given list.
 */
package com.im.zhsy.view.loopview.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a loop banner.
 */
public class LoopData {

    private List<ItemData> items = new ArrayList<>();

    public List<ItemData> getItems() {
        return items;
    }

    public void setItems(List<ItemData> items) {
        this.items = items;
    }
}
