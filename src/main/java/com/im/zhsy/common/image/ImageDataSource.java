/*
 * Loads the device's images or videos from MediaStore on a new thread as soon as it is
 * constructed, then posts the result to the main looper for the listener. Rows are read newest
 * first and grouped by parent directory, so each folder's first item, its cover, is its newest
 * file. Grouping relies on ImageFolder's equals to match a freshly built folder against those
 * already found. The combined folder is inserted at the front only when at least one item was
 * read.
 */
package com.im.zhsy.common.image;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's images (or videos) from MediaStore on a worker thread and hands them to the
 * listener on the main thread, grouped by folder, newest first. The first folder holds everything.
 * A non-null path limits the query to files under that folder.
 */
public class ImageDataSource {

    public interface OnImageLoadListener {
        void onImageLoad(List<ImageFolder> imageFolders);
    }

    private static final String[] PROJECTION = {
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns._ID};

    /**
     * There is no way to cancel; the listener is called at most once, and never if the activity is
     * finishing when the result arrives.
     */
    public ImageDataSource(final Activity activity, final String path, final boolean isImage, final OnImageLoadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageFolder> folders = query(activity, path, isImage);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The thread still holds the activity until the query ends; only delivery
                        // is skipped.
                        if (!activity.isFinishing()) {
                            listener.onImageLoad(folders);
                        }
                    }
                });
            }
        }).start();
    }

    private static List<ImageFolder> query(Activity activity, String path, boolean isImage) {
        Uri uri = isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // A prefix match on the stored file path: path + "%" matches every file whose path starts
        // with that text.
        String selection = path == null ? null : MediaStore.MediaColumns.DATA + " like ?";
        String[] args = path == null ? null : new String[]{path + "%"};
        List<ImageFolder> folders = new ArrayList<>();
        ArrayList<ImageItem> all = new ArrayList<>();
        // try-with-resources closes the cursor even when reading fails; sorting by DATE_ADDED
        // descending is what makes the first item the newest.
        try (Cursor cursor = activity.getContentResolver().query(uri, PROJECTION, selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                // Column indexes follow the order of PROJECTION, so the two must change together.
                item.name = cursor.getString(0);
                item.path = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.mimeType = cursor.getString(5);
                item.createTime = cursor.getLong(6);
                item.imageId = cursor.getString(7);
                // Rows with no path or a size of zero are skipped and appear in no folder.
                if (item.path == null || item.size <= 0) {
                    continue;
                }
                all.add(item);
                // A file with no parent directory is grouped under a folder with empty name and
                // path.
                File parent = new File(item.path).getParentFile();
                ImageFolder folder = new ImageFolder();
                folder.name = parent == null ? "" : parent.getName();
                folder.path = parent == null ? "" : parent.getAbsolutePath();
                int index = folders.indexOf(folder);
                if (index < 0) {
                    folder.cover = item;
                    folder.images = new ArrayList<>();
                    folders.add(folder);
                } else {
                    folder = folders.get(index);
                }
                folder.images.add(item);
            }
        } catch (RuntimeException e) {
            // A RuntimeException such as SecurityException without storage permission is only
            // logged; folders read so far are still delivered.
            e.printStackTrace();
        }
        // With no items the result is an empty list, without the combined folder.
        if (!all.isEmpty()) {
            ImageFolder allFolder = new ImageFolder();
            allFolder.name = isImage ? "全部图片" : "全部视频";
            allFolder.path = "/";
            allFolder.cover = all.get(0);
            // The combined folder shares the same ImageItem objects as the per-folder lists.
            allFolder.images = all;
            folders.add(0, allFolder);
        }
        return folders;
    }
}
