package com.zzhoujay.richtext;

/**
 * Small working replacement for RichText's text types, written from this app's calls; not the
 * original library. Only HTML is supported.
 */
public enum RichType {
    html
}
