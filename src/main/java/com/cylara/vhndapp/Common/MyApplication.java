package com.cylara.vhndapp.Common;

import android.app.Application;
import android.util.Log;

/**
 * The app's Application. Screens report their views to it; the analytics service that would
 * receive them is not part of this app, so the screen name is logged.
 */
public class MyApplication extends Application {
    private static MyApplication mInstance;
    private static boolean activityVisible;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public void trackScreenView(String screenName) {
        Log.i("ScreenView", screenName);
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }
}
