/*
 * Searches a view tree depth-first for text a reader would see: a TextView counts only if it is
 * shown. hasText stops at the first match; texts joins every shown TextView's text.
 */
package com.im.zhsy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Looks for what a person would read on the screen. */
public final class Views {

    private Views() {
    }

    /**
     * Matching is by substring, and TextView subclasses such as EditText and Button count too. For
     * example, "菜市场" matches a label reading "本地菜市场价格平稳".
     */
    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shown texts under view, in the order a person reads them. */
    public static String texts(View view) {
        // Each text, empty ones included, ends with '|'. That lets a caller match a whole text
        // exactly by searching for "|text|".
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
