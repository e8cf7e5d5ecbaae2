/*
 * Keeps one SharedPreferences-backed instance, opened from the application context, that stores
 * and reads back the QQ authorization; it also hands out fresh HttpConfig objects with caching off
 * or on. getAccessInfo only returns what setAccessInfo wrote, and treats the stored expiry as a
 * point in time rather than a length.
 */
package com.im.zhsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.im.zhsy.share.AccessInfo;

import org.kymjs.aframe.http.HttpConfig;

/**
 * HTTP settings of the older screens and the stored QQ authorization (token, openid, expiry).
 */
public class AppConfig {

    private static final String PREFS = "app_config";

    private static AppConfig appConfig;

    private final SharedPreferences prefs;

    private AppConfig(Context context) {
        // The application context is used so the singleton does not keep the first caller's
        // activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two first calls cannot build two instances; only the first caller's
     * context is ever used.
     */
    public static synchronized AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig(context);
        }
        return appConfig;
    }

    public static HttpConfig getHttpConfig() {
        HttpConfig config = new HttpConfig();
        config.setUseCache(false);
        return config;
    }

    public static HttpConfig getCachedHttpConfig() {
        HttpConfig config = new HttpConfig();
        config.setUseCache(true);
        return config;
    }

    /** Returns the stored authorization, or null when none is stored or it has expired. */
    public AccessInfo getAccessInfo() {
        String token = prefs.getString("access_token", null);
        long expiresIn = prefs.getLong("expires_in", 0);
        // expiresIn is compared with the current epoch time in milliseconds, so callers must store
        // an absolute time, not a duration: a missing key reads as 0, which is always past, so
        // null is returned.
        if (token == null || expiresIn < System.currentTimeMillis()) {
            return null;
        }
        AccessInfo info = new AccessInfo();
        info.setAccessToken(token);
        info.setAccessSecret(prefs.getString("access_secret", null));
        info.setExpiresIn(expiresIn);
        return info;
    }

    public void setAccessInfo(String accessToken, String accessSecret, long expiresIn) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a following getAccessInfo sees the new values.
        prefs.edit().putString("access_token", accessToken).putString("access_secret", accessSecret)
                .putLong("expires_in", expiresIn).apply();
    }
}
