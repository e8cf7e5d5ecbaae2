package com.im.zhsy.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.im.zhsy.App;

/**
 * Toasts shown from anywhere, on the main thread, with the application context.
 */
public class BaseTools {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /** Tells the user how many points an action earned. */
    public static void showScoreToast(Object score) {
        showToast("积分 +" + score);
    }
}
