package com.im.zhsy.util;

import androidx.core.content.ContextCompat;

import com.im.zhsy.App;

/**
 * Resource look-ups through the application context.
 */
public class UIUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(App.getInstance(), colorRes);
    }
}
