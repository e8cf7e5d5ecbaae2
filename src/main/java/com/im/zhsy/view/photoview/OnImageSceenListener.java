package com.im.zhsy.view.photoview;

/**
 * Told the width and height of an image once it is loaded.
 */
public interface OnImageSceenListener {
    void OnImageSceen(int width, int height);
}
