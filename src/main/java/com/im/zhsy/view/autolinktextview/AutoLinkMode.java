package com.im.zhsy.view.autolinktextview;

/**
 * Kinds of text an AutoLinkTextView turns into links.
 */
public enum AutoLinkMode {
    MODE_HASHTAG, MODE_MENTION, MODE_URL, MODE_PHONE, MODE_EMAIL,
    /** Has no pattern of its own, so it links nothing. */
    MODE_CUSTOM
}
