/*
 * Builds, off the main thread, a label-sorted list of launchable apps that had usage events in the
 * query window. It appends the list to the caller's list and posts UpdateCleanerViewTask on the
 * fragment's handler to show it. If the usage stats service or the package manager is unavailable,
 * the list stays empty.
 */
package app.actions;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.ArrayMap;

import app.support.AppLabelComparator;

import com.dp.appdriver.fragments.MemoryCleaner;

import java.util.ArrayList;
import java.util.Collections;
import app.util.AppUtils;

public final class LoadRecentAppsTask implements Runnable {
    public final MemoryCleaner fragment;
    public final ArrayList<String> items;
    public LoadRecentAppsTask(MemoryCleaner fragment, ArrayList<String> items) {
        this.fragment = fragment;
        this.items = items;
    }
    @Override
    public void run() {
        items.addAll(getRecentPackages(fragment.context));
        fragment.handler.post(new UpdateCleanerViewTask(fragment, items));
    }
    private ArrayList<String> getRecentPackages(Context context) {
        ArrayList<String> packages =  new ArrayList<>();
        final UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        PackageManager pm = context.getPackageManager();
        if (usm != null && pm != null) {
            ArrayMap<String, Boolean> recentPkgs = new ArrayMap<>();
            long endTime = System.currentTimeMillis();
            // The default window is the last 24 hours: 1000 * 60 * 60 * 24 = 86,400,000 ms. This
            // still fits in an int before it is widened to long.
            long startTime = endTime - 1000 * 60 * 60 * 24;
            SharedPreferences prefs = AppUtils.prefs;
            if (prefs != null) {
                // A stored clean_time replaces that default start, so only events since that saved
                // time are read.
                startTime = prefs.getLong("clean_time", startTime);
            }
            UsageEvents events = usm.queryEvents(startTime, endTime);
            while (events.hasNextEvent()) {
                UsageEvents.Event event = new UsageEvents.Event();
                events.getNextEvent(event);
                final String pkgName = event.getPackageName();
                // The map acts as a set of packages already accepted. A package with no launch
                // intent is never stored, so it is looked up again on each of its later events.
                if (recentPkgs.get(pkgName) == null) {
                    if (pm.getLaunchIntentForPackage(pkgName) != null) {
                        recentPkgs.put(pkgName, true);
                    }
                }
            }
            packages.addAll(recentPkgs.keySet());
            // The app's own package is removed before the list is sorted by lower-cased label.
            packages.remove(context.getPackageName());
            Collections.sort(packages, new AppLabelComparator(context));
        }
        return packages;
    }
}
