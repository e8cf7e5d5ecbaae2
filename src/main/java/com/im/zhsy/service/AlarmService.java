package com.im.zhsy.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.im.zhsy.util.BaseTools;

public class AlarmService extends Service{
	boolean isStart=false;
	
	Handler handler=new Handler();
	
	// Warns the user when another app's screen covers this app's: this process is then no longer
	// in the foreground (other apps' tasks are not listed to an app since Android 5.0)
	Runnable alarmRunnable=new Runnable() {
		
		@Override
		public void run() {
			ActivityManager.RunningAppProcessInfo processInfo=new ActivityManager.RunningAppProcessInfo();
			ActivityManager.getMyMemoryState(processInfo);
			
		    if(processInfo.importance!=ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
			    BaseTools.showToast("您的界面被覆盖了");
		    }
		}
	};
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
        // The flag means only the first start command schedules the check, and it runs once, one
        // second later.
        if(!isStart){
        	isStart=true;
        	handler.postDelayed(alarmRunnable, 1000);
        	stopSelf();
        }
		// A value of 1 is START_STICKY.
		return 1;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	

}
