/*
 * Turns an incoming broadcast into a launch of SecondaryActivity with a "root" extra. Premium
 * users get a root taken from the intent's action, and app usage first requires usage access.
 * Everyone else is sent to "premium" whatever the action.
 */
package com.dp.appdriver.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import app.util.AppUtils;

import com.dp.appdriver.activities.SecondaryActivity;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intentToLaunch = new Intent(context, SecondaryActivity.class);
        // A receiver's context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intentToLaunch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        boolean isPremium = AppUtils.getBooleanPref("is_premium", false);

        // Set the root fragment
        if (isPremium) {
            // Premium
            String action = intent.getAction();
            // An action matching no case leaves the intent without a "root" extra, and
            // SecondaryActivity is still launched.
            switch (action) {
                case "memory_cleaner":
                    intentToLaunch.putExtra("root", "memory_cleaner");
                    break;

                case "resource_monitor":
                    intentToLaunch.putExtra("root", "resource_monitor");
                    break;

                case "app_usage":
                    if (AppUtils.hasUsageStatsPermission(context)) {
                        intentToLaunch.putExtra("root", "app_usage");
                    } else {
                        // When hasUsageStatsPermission is false, only usage access settings opens and
                        // SecondaryActivity is not launched.
                        Intent intentToOpenSettings =
                                new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                        intentToOpenSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentToOpenSettings);
                        return;
                    }
                    break;
            }
        } else {
            // Non-Premium
            intentToLaunch.putExtra("root", "premium");
            Log.d("MyReceiver", ">>>>>> not premium");
        }

        context.startActivity(intentToLaunch);
    }
}
