/*
 * Handles JPush broadcasts by posting a status-bar notification or by opening PushActivity.
 * Message-received and notification-received actions both parse the JSON in EXTRA_EXTRA and post a
 * notification that launches PushActivity with that raw JSON under "msg_body". A
 * notification-opened action starts PushActivity directly with the same extra. The
 * NotificationManager is fetched on the first onReceive and reused by receivingNotification.
 */
package com.im.zhsy;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.im.zhsy.activity.PushActivity;

public class PushReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	private NotificationManager nm;
	 
	@Override
	public void onReceive(Context context, Intent intent) {
		if (nm == null) {
			nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "onReceive - " + intent.getAction()+ ", extras: " + JSON.toJSONString(bundle));
		try
		{
			// Other actions are ignored. A null action or missing extras throws and is caught
			// below, so the broadcast is dropped without crashing.
			if (intent.getAction().equals(JPushInterface.ACTION_MESSAGE_RECEIVED))
			{
				receivingNotification(context,bundle.getString(JPushInterface.EXTRA_EXTRA));
			}
			else if (intent.getAction().equals(JPushInterface.ACTION_NOTIFICATION_RECEIVED))
			{
				receivingNotification(context,bundle.getString(JPushInterface.EXTRA_EXTRA));
			}
			else if (intent.getAction().equals(JPushInterface.ACTION_NOTIFICATION_OPENED))
			{
				Intent pushIntent = new Intent(context, PushActivity.class);
				pushIntent.putExtra("msg_body", bundle.getString(JPushInterface.EXTRA_EXTRA));
				// A receiver's Context is not an Activity, so starting an activity from it needs a
				// new task.
				pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(pushIntent);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("deprecation")
	private void receivingNotification(Context context, String msgBody)
    {
		try {
			JSONObject msgObj = JSON.parseObject(msgBody);
			// The payload must be JSON with "title" and "message" fields; parse errors or missing
			// fields are logged and no notification is shown.
			Notification notification = new Notification(R.drawable.ic_launcher, msgObj.getString("title"), System.currentTimeMillis());
			notification.defaults |= Notification.DEFAULT_SOUND;  
			notification.defaults |= Notification.DEFAULT_VIBRATE;  
			notification.defaults |= Notification.DEFAULT_LIGHTS;  
			
			Intent notificationIntent = new Intent(context,PushActivity.class);
			notificationIntent.putExtra("msg_body", msgBody);

			PendingIntent contentItent = PendingIntent.getActivity(context, 0,notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(context,msgObj.getString("title"), msgObj.getString("message"), contentItent);
			// The notification id is fixed at 0 and the PendingIntent uses request code 0 with
			// FLAG_UPDATE_CURRENT, so each push replaces the previous notification and carries the
			// newest msg_body.
			nm.notify(0, notification);
		} catch (Exception e)
		{
			Log.e(TAG, "receivingNotification failed", e);
		}
	}
}
