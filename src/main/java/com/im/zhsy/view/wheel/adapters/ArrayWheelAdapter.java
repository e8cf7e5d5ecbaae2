/*
 * Wraps a fixed array and gives a WheelView its item count and each item as text; indexes outside
 * the array give empty text.
 */
package com.im.zhsy.view.wheel.adapters;

import android.content.Context;

/**
 * The items of a WheelView, taken from an array.
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // Items are turned into text with String.valueOf, so a null entry shows as "null".
        return index >= 0 && index < items.length ? String.valueOf(items[index]) : "";
    }
}
