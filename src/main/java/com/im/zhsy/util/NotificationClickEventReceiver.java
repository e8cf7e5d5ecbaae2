/*
 * Holds the Context given at construction and defines no behaviour of its own.
 */
package com.im.zhsy.util;

import android.content.Context;

public class NotificationClickEventReceiver {

    private Context mContext;

    public NotificationClickEventReceiver(Context context){
        mContext = context;
    }
}
