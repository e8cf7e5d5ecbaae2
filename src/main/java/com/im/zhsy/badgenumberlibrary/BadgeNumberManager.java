/*
 * Finds the app's launcher activity through PackageManager and broadcasts a badge update naming
 * that activity's package and class.
 */
package com.im.zhsy.badgenumberlibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the number on the app's launcher icon through the launcher badge broadcast
 * (android.intent.action.BADGE_COUNT_UPDATE); launchers without badges ignore it.
 */
public class BadgeNumberManager {

    private final Context mContext;

    private BadgeNumberManager(Context context) {
        // Keeps only the application context, so an Activity passed in is not held.
        mContext = context.getApplicationContext();
    }

    public static BadgeNumberManager from(Context context) {
        return new BadgeNumberManager(context);
    }

    public void setBadgeNumber(int number) {
        Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // Without a launch intent or component there is no activity to badge, so nothing is sent.
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Extras are keyed by the names the badge broadcast expects, with the count and the
        // component that owns the icon.
        intent.putExtra("badge_count", number);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        mContext.sendBroadcast(intent);
    }
}
