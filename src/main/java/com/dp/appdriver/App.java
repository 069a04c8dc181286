/*
 * Sets up the AppUtils preference store once per process unless it is already assigned, and holds
 * static flags that the activities set, read and clear.
 */
package com.dp.appdriver;

import android.app.Application;

import app.util.AppUtils;

public class App extends Application {

    public static boolean needsRefresh = false;
    public static boolean clearCacheOnExit = false;
    public static boolean applyThemeOnResume = false;

    @Override
    public void onCreate() {
        super.onCreate();

        if (AppUtils.prefs == null) {
            AppUtils.prefs = getSharedPreferences("AppGraph", MODE_PRIVATE);
        }
    }
}
