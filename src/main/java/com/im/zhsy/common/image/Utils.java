package com.im.zhsy.common.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.im.zhsy.util.BaseTools;

import java.io.File;

/**
 * Camera capture helpers of the picker.
 */
public class Utils {

    private static final String AUTHORITY = "com.im.zhsy.fileProvider";

    /** A new file path under the public pictures folder for the next photo. */
    public static String genTakePhotoOutputPath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** Opens the camera to write a photo to outputPath; the result comes back with requestCode. */
    public static void takePhoto(Activity activity, String outputPath, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            BaseTools.showToast("没有可用的相机");
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, new File(outputPath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Tells the media scanner about a new file so that galleries show it. */
    public static void notifyToScanMedia(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
