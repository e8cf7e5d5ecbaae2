package com.im.zhsy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The application of the newer screens: on top of AppContext (the older screens' session state)
 * it starts what those screens need (Fresco for SimpleDraweeView, the local database) and keeps
 * the open activities so that exit() can close them all.
 */
public class App extends AppContext {

    private static App instance;

    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        Fresco.initialize(this);
        LitePal.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    /** Closes every open activity of the app. */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
