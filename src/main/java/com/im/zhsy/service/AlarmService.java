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
	
	// Warns the user when another app's activity is on top of the task stack
	Runnable alarmRunnable=new Runnable() {
		
		@Override
		public void run() {
			ActivityManager manager=(ActivityManager) getSystemService(ACTIVITY_SERVICE);
			ActivityManager.RunningTaskInfo  taskInfo=manager.getRunningTasks(1).get(0);
			taskInfo.topActivity.getShortClassName();
			
		    if(!getPackageName().equals(taskInfo.topActivity.getPackageName())){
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
