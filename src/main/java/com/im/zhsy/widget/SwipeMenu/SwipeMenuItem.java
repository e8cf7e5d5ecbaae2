/*
 * Holds the settings of one swipe-menu button. The row builder reads them back through the
 * package-private getters when it creates the button.
 */
package com.im.zhsy.widget.SwipeMenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu: background, icon and width in pixels.
 */
public class SwipeMenuItem {

    private final Context mContext;
    private Drawable mBackground;
    /**
     * A drawable resource id. Zero means no icon is set on the button.
     */
    private int mIcon;
    /**
     * Used as the button's layout width in pixels.
     */
    private int mWidth;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public void setIcon(int icon) {
        mIcon = icon;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    Drawable getBackground() {
        return mBackground;
    }

    int getIcon() {
        return mIcon;
    }

    int getWidth() {
        return mWidth;
    }
}
