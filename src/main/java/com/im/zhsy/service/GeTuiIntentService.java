/*
 * Handles callbacks from the Getui push SDK. A pass-through payload is decoded as UTF-8 JSON into
 * a JpushContent, posted as a notification through NotificationManagerUtils and counted on the
 * launcher badge. The client id is only logged, and the remaining callbacks are required overrides
 * left empty.
 */
package com.im.zhsy.service;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.im.zhsy.AppInfo;
import com.im.zhsy.badgenumberlibrary.BadgeNumberManager;
import com.im.zhsy.model.JpushContent;
import com.im.zhsy.util.NotificationManagerUtils;

/**
 * Receives Getui pushes. A pass-through message carries a JpushContent as JSON: it is shown as a
 * notification that opens the content, and the launcher badge counts it.
 */
public class GeTuiIntentService extends GTIntentService {

    private static final String TAG = "GeTuiIntentService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.d(TAG, "client id " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A message without a payload has nothing to show.
        if (payload == null) {
            return;
        }
        try {
            // Gson returns null for an empty string, which the check below skips; malformed JSON
            // throws and is logged, so the push service does not crash.
            JpushContent content = new Gson().fromJson(new String(payload, "UTF-8"), JpushContent.class);
            if (content != null) {
                NotificationManagerUtils.startNotificationManager(context, content);
                // The badge is set to the value addBadgeCount returns, after the notification has
                // been posted.
                BadgeNumberManager.from(context).setBadgeNumber(AppInfo.getInstance().addBadgeCount());
            }
        } catch (Exception e) {
            Log.w(TAG, "bad push payload", e);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
