/*
 * Measures and empties both the internal and the external cache folders by walking them
 * recursively. Sizes are summed in bytes and formatted in 1024 steps; clearing deletes the
 * folders' contents but keeps the cache folders themselves.
 */
package com.im.zhsy.common;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class DataCleanManager {

    /** Total cache size for display, e.g. "1.25MB". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable; getFolderSize
        // counts null as zero.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as zero.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Directories are emptied first because File.delete fails on a non-empty
                // directory.
                deleteContents(child);
            }
            // The delete result is ignored, so a file that cannot be removed simply stays.
            child.delete();
        }
    }

    private static String getFormatSize(long size) {
        if (size < 1024) {
            // Anything under 1 KB shows as "0KB".
            return "0KB";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            // Locale.CHINA keeps "." as the decimal mark whatever the device locale. Example:
            // 1310720 bytes is 1280 KB, so it falls through to "1.25MB".
            return String.format(Locale.CHINA, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.2fMB", mb);
        }
        return String.format(Locale.CHINA, "%.2fGB", mb / 1024);
    }
}
