package com.im.zhsy.utils;

/**
 * File name helpers.
 */
public class FileUtils {

    /** The extension of a file name without the dot, e.g. "jpg"; "" when it has none. */
    public static String getFileFormat(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot < 0 || dot < fileName.lastIndexOf('/') ? "" : fileName.substring(dot + 1);
    }
}
