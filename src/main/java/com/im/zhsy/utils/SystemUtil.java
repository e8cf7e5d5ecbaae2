/*
 * Fetches the version answer from Constant.URL_APPVERSION with the app's HTTP client and stores
 * the raw text in preferences. promptUpdate then compares the answer's "android" versioncode with
 * the installed package's versionCode. When the server's code is higher, it shows a dialog that
 * cannot be cancelled, and its download button starts DownloadService. The UICallBack gets
 * onFinish or onCancel according to how the check ended. Other helpers map the stored zoom percent
 * to and from FONT_ZOOMS indexes for web views, and delete old cache files recursively.
 */
package com.im.zhsy.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.AppContext;
import com.im.zhsy.Constant;
import com.im.zhsy.R;
import com.im.zhsy.service.DownloadService;
import com.im.zhsy.util.BaseTools;

import org.kymjs.aframe.http.StringCallBack;
import org.kymjs.aframe.utils.PreferenceHelper;

import java.io.File;

/**
 * Helpers of the older screens: the update check, the web text size and cache clearing.
 * The version answer of Constant.URL_APPVERSION is kept under "app_config"/"update"; its
 * "android" object holds "versioncode", "url" and "message" of the latest package.
 */
public class SystemUtil {

    /** Text zoom (%) of each entry of R.array.app_font_size. */
    private static final int[] FONT_ZOOMS = {AppContext.FONT_SMALL, AppContext.FONT_NORMAL, AppContext.FONT_BIG, AppContext.FONT_BIGGEST};

    /** Fetches and stores the version answer (splash screen); cb hears onFinish either way. */
    public static void updateApp(final Context context, final UIHelper.UICallBack cb) {
        // The answer is written only on success, so a failed fetch leaves the previously stored
        // answer for a later offline checkVersion(Context).
        AppContext.getHttp().get(Constant.URL_APPVERSION, new StringCallBack() {
            @Override
            public void onSuccess(String t) {
                PreferenceHelper.write(context, Constant.CONFIG, Constant.CONFIG_UPDATE, t);
            }

            @Override
            public void onFinish() {
                if (cb != null) {
                    cb.onFinish();
                }
            }
        });
    }

    /** Offers the update found by the last stored version answer, if any. */
    public static void checkVersion(Context context) {
        // Reads the stored answer without touching the network. With a null callback and
        // showLatest false, nothing at all is shown when there is no newer version or nothing
        // stored.
        promptUpdate(context, PreferenceHelper.readString(context, Constant.CONFIG, Constant.CONFIG_UPDATE), null, false);
    }

    /** Asks the server now; with showLatest, says so when the app is up to date. */
    public static void checkVersion(final Context context, final UIHelper.UICallBack cb, final boolean showLatest) {
        AppContext.getHttp().get(Constant.URL_APPVERSION, new StringCallBack() {
            @Override
            public void onSuccess(String t) {
                // The answer is stored before prompting, so the offline check sees the same answer
                // later.
                PreferenceHelper.write(context, Constant.CONFIG, Constant.CONFIG_UPDATE, t);
                promptUpdate(context, t, cb, showLatest);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // On failure the toast appears only for a user-started check. The callback is
                // still told, so the caller can end its waiting state. On success the callback is
                // handled by promptUpdate instead.
                if (showLatest) {
                    BaseTools.showToast("检查更新失败");
                }
                if (cb != null) {
                    cb.onFinish();
                }
            }
        });
    }

    private static void promptUpdate(final Context context, String json, final UIHelper.UICallBack cb, boolean showLatest) {
        JSONObject android = null;
        try {
            // A null or malformed string throws here and is caught. A missing "android" key yields
            // null. Both cases end in the up-to-date branch below.
            android = JSON.parseObject(json).getJSONObject("android");
        } catch (Exception e) {
            // no stored or readable answer: nothing to offer
        }
        // An update is offered only when the server's code is strictly greater. For example,
        // server 13 against installed 12 shows the dialog, while 12 against 12 does not.
        // getIntValue gives 0 for a missing key, so such an answer never prompts.
        if (android == null || android.getIntValue("versioncode") <= localVersion(context)) {
            if (showLatest) {
                BaseTools.showToast("已是最新版本");
            }
            if (cb != null) {
                cb.onFinish();
            }
            return;
        }
        // Read now and captured by the download button's listener.
        final String url = android.getString("url");
        // Not cancelable, so back and outside taps cannot close it. The callback then hears either
        // onCancel or onFinish, depending on the button.
        new AlertDialog.Builder(context)
                .setTitle("版本更新")
                .setMessage(android.getString("message"))
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cb != null) {
                            cb.onCancel();
                        }
                    }
                })
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The service gets the package URL and the launcher icon through the "url"
                        // and "drawableId" extras.
                        Intent intent = new Intent(context, DownloadService.class);
                        intent.putExtra("url", url);
                        intent.putExtra("drawableId", R.drawable.ic_launcher);
                        context.startService(intent);
                        if (cb != null) {
                            cb.onFinish();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    private static int localVersion(Context context) {
        try {
            // If the package is not found, 0 is returned, so any positive server code then counts
            // as newer.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Index in R.array.app_font_size of the stored text size. */
    public static int getFontSelectedSize(Context context) {
        // The stored value is a zoom percent, not an index. A value not in FONT_ZOOMS falls back
        // to index 1, the FONT_NORMAL entry.
        int zoom = context.getSharedPreferences(Constant.CONFIG, Context.MODE_PRIVATE).getInt("fontsize", AppContext.FONT_NORMAL);
        for (int i = 0; i < FONT_ZOOMS.length; i++) {
            if (FONT_ZOOMS[i] == zoom) {
                return i;
            }
        }
        return 1;
    }

    /**
     * which indexes FONT_ZOOMS and must be 0 to 3, or the array access throws. The zoom goes to
     * AppContext and is applied to the view at once.
     */
    public static void setFontSize(Context context, WebView webView, int which) {
        ((AppContext) context.getApplicationContext()).setFontSize(FONT_ZOOMS[which]);
        webView.getSettings().setTextZoom(FONT_ZOOMS[which]);
    }

    /** Applies the stored text size to a web view. */
    public static void setWebViewFontSize(Context context, WebView webView) {
        // getFontSelectedSize only returns indexes inside FONT_ZOOMS, so this lookup cannot go out
        // of range.
        webView.getSettings().setTextZoom(FONT_ZOOMS[getFontSelectedSize(context)]);
    }

    /**
     * True when the device API level is at least versionCode.
     */
    public static boolean isMethodsCompat(int versionCode) {
        return Build.VERSION.SDK_INT >= versionCode;
    }

    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    /** Deletes the files under dir last changed before curTime; returns how many. */
    public static int clearCacheFolder(File dir, long curTime) {
        int deleted = 0;
        // A null directory, or a path that listFiles cannot read, gives null and counts as 0
        // deletions.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are cleared first so an emptied subfolder can then be deleted itself. A
                // folder that still holds newer files fails delete() and is not counted. For
                // example, an old a.txt and an old sub/ holding an old b give 3.
                deleted += clearCacheFolder(child, curTime);
            }
            if (child.lastModified() < curTime && child.delete()) {
                deleted++;
            }
        }
        return deleted;
    }
}
