/*
 * Installs itself as the process-wide default handler, remembering the one it replaces. Each crash
 * is logged under TAG and then passed on, so the previous handler's behaviour still follows.
 */
package com.im.zhsy;

import android.content.Context;
import android.util.Log;

/**
 * Uncaught-exception handler: logs the crash, then hands it on to the handler that was installed
 * before it.
 */
public class AppException implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "AppException";

    private final Thread.UncaughtExceptionHandler defaultHandler;

    private AppException(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    public static void create(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check, a second create call would wrap the wrapper, and each crash would be
        // logged twice.
        if (!(current instanceof AppException)) {
            Thread.setDefaultUncaughtExceptionHandler(new AppException(current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "Uncaught exception in " + thread.getName(), ex);
        // With no earlier handler the crash is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
