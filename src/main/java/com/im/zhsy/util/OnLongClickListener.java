/*
 * Single-position callback declared under a long-click listener type.
 */
package com.im.zhsy.util;

public interface OnLongClickListener {

    void onItemClick(int position);
}
