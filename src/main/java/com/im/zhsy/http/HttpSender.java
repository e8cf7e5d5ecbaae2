package com.im.zhsy.http;

import android.content.Context;

/**
 * The app's shared sender: one CMHttpSender bound to the application context.
 */
public class HttpSender extends CMHttpSender {

    private static HttpSender instance;

    private HttpSender(Context context) {
        super(context);
    }

    public static synchronized HttpSender getInstance(Context context) {
        if (instance == null) {
            instance = new HttpSender(context.getApplicationContext());
        }
        return instance;
    }
}
