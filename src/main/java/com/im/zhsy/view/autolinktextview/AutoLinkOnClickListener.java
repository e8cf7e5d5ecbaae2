package com.im.zhsy.view.autolinktextview;

/**
 * Called when a link of an AutoLinkTextView is tapped.
 */
public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
