/*
 * Static helpers that turn installed package data into display values: list items, icons, labels
 * and short durations. When a lookup fails, they return a default icon or the "---" placeholder
 * instead of throwing.
 */
package app.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.list.adapter.ActivityItem;

import com.dp.appdriver.R;

import java.util.concurrent.TimeUnit;

public class AppUtils {
    /**
     * The package name goes into description and the label into name, and other code reads the
     * package back from description.
     */
    public static ActivityItem toAppItem(PackageManager pm, PackageInfo pInfo) {
        ActivityItem app = new ActivityItem();
        app.description = pInfo.packageName;
        app.name = pInfo.applicationInfo.loadLabel(pm).toString();
        app.selected = false;
        return app;
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable loadAppIcon(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(pkgName, 0);
            return ai.loadIcon(pm);
        } catch (Exception ignored) {
            // Any lookup failure, including an unknown package, returns the bundled default logo.
            return context.getDrawable(R.drawable.ic_apps_default_logo);
        }
    }
    /**
     * Splits a positive millisecond count into whole hours, minutes and seconds and shows only the
     * largest units. For example, 3,723,000 ms is 1 h 2 min 3 s and prints "1 час  2 мин", and
     * 45,000 ms prints "45 sec". Anything under one second prints "0 sec", and zero or negative
     * input gives "---".
     */
    public static String formatDuration(long duration) {
        if (duration > 0) {
            String result = "";
            long hours = TimeUnit.MILLISECONDS.toHours(duration);
            duration = duration - TimeUnit.HOURS.toMillis(hours);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
            duration = duration - TimeUnit.MINUTES.toMillis(minutes);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
            if (hours > 0) {
                result = hours + " час"+"  " + minutes + " мин";
            } else if (minutes > 0) {
                result = minutes + " мин";
            } else {
                result = seconds + " sec";
            }
            return result;
        } else {
            return "---";
        }
    }
    public static String getAppLabel(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(pkgName, 0);
            return ai.loadLabel(pm).toString();
        } catch (Exception ignored) {
        }
        // Reached only when the label lookup throws, for example for a package that is not
        // installed.
        return "---";
    }
}
