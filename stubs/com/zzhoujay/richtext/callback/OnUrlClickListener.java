package com.zzhoujay.richtext.callback;

/**
 * Small working replacement for RichText's link listener, written from this app's calls; not the
 * original library. Return true when the click was handled, false to open the link as usual.
 */
public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
