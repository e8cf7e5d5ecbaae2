package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

/**
 * Small working replacement for RichText's image callback, written from this app's calls; not the
 * original library. onInit runs for each image before it loads.
 */
public class SimpleImageFixCallback {
    public void onInit(ImageHolder holder) {
    }
}
