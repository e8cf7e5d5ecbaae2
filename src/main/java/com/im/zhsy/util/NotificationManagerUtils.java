/*
 * Posts a system notification for a JpushContent; tapping it opens MainActivity with the content
 * attached under the "data" extra. A static counter gives each PendingIntent its own request code,
 * so intents for different notifications are not merged, while the notification id comes from the
 * clock. On Android O and later it creates a channel whose id is the package name and attaches the
 * notification to it. Older versions post directly with high priority.
 */
package com.im.zhsy.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import com.im.zhsy.R;
import com.im.zhsy.activity.MainActivity;
import com.im.zhsy.model.JpushContent;

public class NotificationManagerUtils {
    private static final String TAG = "GetuiSdkDemo";
    /**
     * Shared static counter for PendingIntent request codes. It starts at 50002 and increases by
     * one per call, with no synchronization.
     */
    public static int sNotificationId = 50002;

    public static int getNotificationId() {
        // Post-increment returns the current value and then advances: the first call yields 50002
        // and the next 50003.
        return sNotificationId++;
    }

    public static void startNotificationManager(Context context, JpushContent jpushContent) {
        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationId = (int) System.currentTimeMillis() / 1000;
        Intent activeIntent = new Intent(context, MainActivity.class);
        // The putExtra overload chosen requires JpushContent to be Serializable or Parcelable.
        activeIntent.putExtra("data",jpushContent);
        // NEW_TASK is required when starting an activity from a non-Activity context. CLEAR_TOP
        // finishes the activities above an existing MainActivity so that it is brought forward.
        activeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent. Because the
        // request code differs on each call, every notification keeps its own content.
        PendingIntent pendingActivityIntent = PendingIntent.getActivity(
                context, getNotificationId(), activeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Vibration pattern in milliseconds: wait 0, vibrate 500, pause 1000, vibrate 1500.
        long[] vibrate_time = {0, 500, 1000, 1500};

        // From API 26 a notification must name a channel; the channel id used below is the package
        // name, matching setChannelId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(context)
                    //设置通知标题
                    .setContentTitle(jpushContent.getTitle())
                    //设置通知内容
                    .setContentText(jpushContent.getContent())
                    //设置通知时间
                    .setWhen(System.currentTimeMillis())

                    .setStyle(new Notification.BigTextStyle()
                            .bigText(jpushContent.getContent()))
                    //设置通知小ICON
                    .setShowWhen(true)
                    .setSmallIcon(R.drawable.ic_launcher)
                    //设置震动
                    .setVibrate(vibrate_time)
                    .setContentIntent(pendingActivityIntent)
                    .setTimeoutAfter(System.currentTimeMillis())
                    //设置优先级
                    .setPriority(Notification.PRIORITY_MAX)
                    //设置闪光
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setChannelId(context.getPackageName())
                    //设置自动清除
                    .setAutoCancel(true)
                    //设置默认提示音
                    .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI);
            String name = "会话消息(掌嗨)";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel whose id already exists only updates its name and description, so
            // repeating this on every notification keeps a single channel.
            NotificationChannel mChannel = new NotificationChannel(context.getPackageName(), name, importance);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            mNotifyManager.createNotificationChannel(mChannel);
            mNotifyManager.notify(notificationId, builder.build());
        }else{
            // Before API 26 no channel is needed, and priority alone sets how prominently the
            // notification appears.
            Notification.Builder builder = new Notification.Builder(context)
                    //设置通知标题
                    .setContentTitle(jpushContent.getTitle())
                    //设置通知内容
                    .setContentText(jpushContent.getContent())
                    //设置通知时间
                    .setWhen(System.currentTimeMillis())
                    //设置小ICON
                    .setStyle(new Notification.BigTextStyle()
                            .bigText(jpushContent.getContent()))
                    .setSmallIcon(R.drawable.ic_launcher)
                    //设置震动
                    .setVibrate(vibrate_time)
                    //设置Intent
                    .setContentIntent(pendingActivityIntent)
                    //设置通知时间
                    .setWhen(System.currentTimeMillis())
                    //设置优先级
                    .setPriority(Notification.PRIORITY_HIGH)
                    //设置闪光
                    .setDefaults(Notification.DEFAULT_ALL)
                    //设计设置为true 手动点击可以删除 设置为 false只会通过系统删除
                    .setAutoCancel(true)
                    //设置默认提示音
                    .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI);

            Notification notification = builder.build();
            mNotifyManager.notify(notificationId, notification);
        }
    }

}
