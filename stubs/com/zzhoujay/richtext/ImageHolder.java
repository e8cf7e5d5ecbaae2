package com.zzhoujay.richtext;

/**
 * Small working replacement for RichText's ImageHolder, written from this app's calls; not the
 * original library. One image of the text; with autoFix it is scaled to the TextView's width.
 */
public class ImageHolder {
    private final String source;
    private boolean autoFix = true;

    ImageHolder(String source) {
        this.source = source;
    }

    public boolean isGif() {
        return source != null && source.toLowerCase().contains(".gif");
    }

    public boolean isAutoFix() {
        return autoFix;
    }

    public void setAutoFix(boolean autoFix) {
        this.autoFix = autoFix;
    }
}
