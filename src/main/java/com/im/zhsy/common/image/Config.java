package com.im.zhsy.common.image;

import android.os.Environment;

/**
 * Folders where the camera screen saves its photos and videos.
 */
public class Config {

    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zhsy/";

    public static final String PHOTO_SAVE_DIR = ROOT + "photo/";

    public static final String VIDEO_SAVE_DIR = ROOT + "video/";
}
