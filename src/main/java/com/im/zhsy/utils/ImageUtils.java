/*
 * Static helpers that take or return Bitmaps. None of them recycles its input, so the caller owns
 * both source and result. comp may even return its argument itself. loadImgThumbnail chains a
 * bounds pass, a subsampled decode and zoomBitmap. The Uri helpers turn a picked image into a path
 * that getBitmapByPath or loadImgThumbnail can read.
 */
package com.im.zhsy.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers of the older screens: Base64 avatars, scaling, rounding, compression and paths of
 * picked images.
 */
public class ImageUtils {

    public static Bitmap base64ToBitmap(String base64) {
        // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
        // returns null when the bytes are not an image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so any transparency is lost in the encoded text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // Separate x and y factors, so the aspect ratio changes unless the target matches it. For
        // example, 400×200 scaled to 100×100 uses 0.25 across and 0.5 down.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        // ARGB_8888 gives the cut-off corners room to stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The rounded rectangle is drawn first as a mask. SRC_IN then keeps the source pixels only
        // where that mask is opaque.
        canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static Bitmap getBitmapByPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Scales the bitmap down to at most 600 px wide. */
    public static Bitmap comp(Bitmap bitmap) {
        // Bitmaps 600 px wide or narrower come back as the same instance, unscaled.
        if (bitmap.getWidth() <= 600) {
            return bitmap;
        }
        // Multiplying before dividing keeps integer precision: 1200×900 becomes 900 × 600 / 1200 =
        // 450 px high.
        int height = bitmap.getHeight() * 600 / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, 600, height, true);
    }

    /** A thumbnail of the image file no larger than width x height, decoded with subsampling. */
    public static Bitmap loadImgThumbnail(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass decodes no pixels but fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the halved size still covers the target on both axes. For
        // 4000×3000 and a 200×200 target: 2, 4, 8, then 3000/16 = 187 < 200 stops the loop, so the
        // decode is 500×375. If the file cannot be read, outWidth is −1 and the sample stays 1.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // zoomBitmap then stretches the decode to exactly width × height, ignoring the aspect
        // ratio.
        return bitmap == null ? null : zoomBitmap(bitmap, width, height);
    }

    /** Writes the bitmap as a JPEG to path, creating its folder. */
    public static void saveImageToSD(Context context, String path, Bitmap bitmap, int quality) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        // A folder that cannot be created raises IOException instead of failing later at open.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    /** The file path of a "file://" Uri, or "" for other Uris. */
    public static String getAbsolutePathFromNoStandardUri(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : "";
    }

    /** The file path behind a media content Uri, or "" when it has none. */
    public static String getAbsoluteImagePath(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources skips a null cursor and closes a real one on every path.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                return path == null ? "" : path;
            }
        } catch (Exception e) {
            // Any query failure ends in the same "" as a Uri with no path.
            e.printStackTrace();
        }
        return "";
    }
}
