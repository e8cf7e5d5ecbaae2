package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

/**
 * Small replacement for the CJT camera library's result listener, written from this app's calls;
 * not the original library.
 */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
