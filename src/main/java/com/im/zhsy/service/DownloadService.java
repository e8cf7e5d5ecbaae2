/*
 * Fetches an update package over HTTP on a background thread and writes it to update.apk in the
 * app's external files folder. It keeps a progress notification current and then launches the
 * package installer. onStartCommand checks the downloading flag, which the worker clears in its
 * finally block along with stopSelf. A start that arrives mid-download is therefore ignored, and
 * the service ends after success and failure alike.
 */
package com.im.zhsy.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.im.zhsy.util.BaseTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update package from the "url" extra with a progress notification (icon from the
 * "drawableId" extra), then opens the installer. One download at a time.
 */
public class DownloadService extends Service {

    private static final String CHANNEL_ID = "download";
    private static final int NOTIFICATION_ID = 0x5d0;

    /**
     * True from an accepted start until the worker finishes; it is set on the main thread and
     * cleared on the worker thread.
     */
    private boolean downloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null || url.length() == 0 || downloading) {
            // A start during a download must not stop the service, because the worker is still
            // running and calls stopSelf itself.
            if (!downloading) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        downloading = true;
        final int icon = intent.getIntExtra("drawableId", android.R.drawable.stat_sys_download);
        final String apkUrl = url;
        BaseTools.showToast("开始下载");
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(apkUrl, icon);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void download(String url, int icon) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle("正在下载更新")
                .setOnlyAlertOnce(true);
        // The same file name is reused, so each download overwrites the previous package.
        File apk = new File(getExternalFilesDir(null), "update.apk");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body becomes an IOException, so it takes the same
            // failure path as a network error.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long done = 0;
            int shown = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // For example, 4096 of 8192 bytes gives 50; when the length is unknown
                    // (contentLength returns -1), the bar is indeterminate and percent stays 0.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posting only when the whole percent changes avoids one notification for
                    // every 8 KB buffer.
                    if (percent != shown) {
                        shown = percent;
                        manager.notify(NOTIFICATION_ID, builder.setProgress(100, percent, total <= 0).build());
                    }
                }
            }
            // The notification is removed before the installer opens; install runs inside the try,
            // so a RuntimeException from it also shows the failure toast.
            manager.cancel(NOTIFICATION_ID);
            install(apk);
        } catch (IOException | RuntimeException e) {
            manager.cancel(NOTIFICATION_ID);
            BaseTools.showToast("下载失败");
        } finally {
            downloading = false;
            stopSelf();
        }
    }

    private void install(File apk) {
        Uri uri = FileProvider.getUriForFile(this, "com.im.zhsy.fileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a service, and the read grant lets the
        // installer open the FileProvider URI, whose authority must match the manifest's provider.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
