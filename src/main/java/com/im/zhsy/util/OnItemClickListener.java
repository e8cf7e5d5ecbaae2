/*
 * Callback receiving the adapter position of a clicked item.
 */
package com.im.zhsy.util;

public interface OnItemClickListener {

    void onItemClick(int position);
}
