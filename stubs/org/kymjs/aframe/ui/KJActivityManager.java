package org.kymjs.aframe.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

/**
 * Small working replacement for KJFrame's KJActivityManager, written from this app's calls; not
 * the original library. It reads the app's own tasks from the system instead of keeping a stack.
 */
public class KJActivityManager {
	private static final KJActivityManager INSTANCE = new KJActivityManager();

	public static KJActivityManager create() {
		return INSTANCE;
	}

	/** Number of activities in the app's tasks. */
	public int getCount() {
		int count = 0;
		Context app = ViewInject.app();
		if (app != null) {
			for (ActivityManager.AppTask task : tasks(app)) {
				count += task.getTaskInfo().numActivities;
			}
		}
		return count;
	}

	/** Closes every activity of the app. */
	public void AppExit(Context context) {
		for (ActivityManager.AppTask task : tasks(context)) {
			task.finishAndRemoveTask();
		}
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	private static java.util.List<ActivityManager.AppTask> tasks(Context context) {
		return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getAppTasks();
	}
}
