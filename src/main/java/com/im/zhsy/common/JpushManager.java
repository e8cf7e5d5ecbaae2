package com.im.zhsy.common;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Binds pushes to the signed-in user: the alias is the user's uid; an empty alias removes it.
 */
public enum JpushManager {
    instance;

    private int sequence;

    public void setAlias(Context context, String alias) {
        Context app = context.getApplicationContext();
        if (alias == null || alias.length() == 0) {
            JPushInterface.deleteAlias(app, ++sequence);
        } else {
            JPushInterface.setAlias(app, ++sequence, alias);
        }
    }
}
