/*
 * Callback through which the feed tells an adapter which page index is now selected and passes
 * that page's root view.
 */
package com.im.zhsy.vedio;

import android.view.View;

public interface OnPageChangeListener {
    void onPageSelected(int currentPosition, View root);
}
