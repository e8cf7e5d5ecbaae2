/*
 * Turns a tapped push notification broadcast into a MainActivity launch, passing the
 * notification's JpushContent along under the same "data" key that MainActivity.getAction checks
 * first.
 */
package com.im.zhsy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.im.zhsy.activity.MainActivity;
import com.im.zhsy.model.JpushContent;

public class GeTuiNotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //打开内容

        JpushContent extra = (JpushContent) intent.getSerializableExtra("data");
        final Intent launchIntent = new Intent(context, MainActivity.class);
        launchIntent.putExtra("data",extra);
        // NEW_TASK is required because a receiver's context is not an Activity; CLEAR_TOP removes
        // activities stacked above an existing MainActivity.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);


    }
}
