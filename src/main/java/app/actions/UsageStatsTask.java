/*
 * Builds the app usage list for the selected period. It keeps launchable apps with more than 10000
 * ms in the foreground and gives each its label, icon, share of foreground time, launch count,
 * last-used time and received and sent bytes. Items are sorted by the selected order, appended to
 * appUsage.usageItems, and AppUsageHideProgressRunnable is posted to appUsage.handler.
 * selectedPeriod and selectedSortIndex are read once at the start.
 */
package app.actions;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.list.adapter.AppUsageItem;
import app.sort.CountComparator;
import app.sort.ScreenTimeComparator;
import app.sort.NameComparator;
import app.sort.DataUsageComparator;

import com.dp.appdriver.fragments.AppUsage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import app.util.AppUtils;

public final class UsageStatsTask implements Runnable {

  public final AppUsage appUsage;

  public UsageStatsTask(AppUsage appUsage) {
    this.appUsage = appUsage;
  }

  @Override
  public final void run() {
    ArrayList<AppUsageItem> usageItems = appUsage.usageItems;
    Context context = appUsage.context;
    int period = appUsage.selectedPeriod;
    int sortIndex = appUsage.selectedSortIndex;
    UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
    NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
    PackageManager packageManager = context.getPackageManager();
    ArrayList<AppUsageItem> appUsageItems = new ArrayList<>();
    Calendar startTime = Calendar.getInstance();
    Calendar endTime = Calendar.getInstance();
    // Period 1 starts at midnight today, any other the last seven days
    if (period == 1) {
      // Milliseconds keep their current value.
      startTime.set(Calendar.HOUR, 0);
      startTime.set(Calendar.MINUTE, 0);
      startTime.set(Calendar.SECOND, 0);
      // Setting HOUR_OF_DAY after HOUR makes the 24-hour field the one Calendar resolves, so a
      // call in the afternoon still starts at 00:00 rather than 12:00.
      startTime.set(Calendar.HOUR_OF_DAY, 0);
    } else {
      // This goes back seven calendar days from now.
      startTime.add(Calendar.DAY_OF_MONTH, -7);
    }
    // Stats are merged per package over the whole range; endTime is the moment the calendars were
    // created.
    Map<String, UsageStats> statsByPackage = usageStatsManager.queryAndAggregateUsageStats(startTime.getTimeInMillis(), endTime.getTimeInMillis());
    ArrayList<UsageStats> usedStats = new ArrayList<>();
    int totalTime = 0;
    for (String packageName : statsByPackage.keySet()) {
      UsageStats usageStats = statsByPackage.get(packageName);
      // Only apps passing both tests count toward totalTime, so the percentages below are shares
      // among the listed apps alone.
      if (usageStats != null && usageStats.getTotalTimeInForeground() > 10000
          && packageManager.getLaunchIntentForPackage(packageName) != null) {
        totalTime = (int) (totalTime + usageStats.getTotalTimeInForeground());
        usedStats.add(usageStats);
      }
    }
    for (UsageStats usageStat : usedStats) {
      // Any exception for an app, such as a package that can't be found, skips that app without
      // adding an item.
      try {
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(usageStat.getPackageName(), 0);
        // The summary covers all UIDs for network type 1 over the same range and is filtered by
        // this app's uid below; it is queried again for each app.
        NetworkStats summary = networkStatsManager.querySummary(1, "", startTime.getTimeInMillis(), endTime.getTimeInMillis());
        long rxBytes = 0L;
        long txBytes = 0L;
        while (summary.hasNextBucket()) {
          NetworkStats.Bucket bucket = new NetworkStats.Bucket();
          summary.getNextBucket(bucket);
          if (bucket.getUid() == applicationInfo.uid) {
            rxBytes += bucket.getRxBytes();
            txBytes += bucket.getTxBytes();
          }
        }
        summary.close();
        AppUsageItem itemAppUsage = new AppUsageItem();
        itemAppUsage.name = applicationInfo.loadLabel(packageManager).toString();
        itemAppUsage.icon = applicationInfo.loadIcon(packageManager);
        // For example, 1800000 ms of a 7200000 ms total gives 1800000 * 100 / 7200000 = 25; the
        // multiply is done in long and the result is truncated.
        itemAppUsage.percent = (int) (usageStat.getTotalTimeInForeground() * 100L / totalTime);
        int mLaunchCount;
        // The launch count is only reachable through the hidden field
        try {
          Field field = usageStat.getClass().getDeclaredField("mLaunchCount");
          field.setAccessible(true);
          mLaunchCount = field.getInt(usageStat);
        } catch (Exception e) {
          mLaunchCount = 0;
        }
        // The count is 0 whenever the reflective read throws, so a 0 can mean the count was
        // unavailable.
        itemAppUsage.launchCount = mLaunchCount;
        itemAppUsage.foregroundTime = usageStat.getTotalTimeInForeground();
        itemAppUsage.lastUsedText = AppUtils.formatDate(usageStat.getLastTimeUsed(), "hh:mm ( dd MMMM, yyyyy )");
        itemAppUsage.wifiDown = rxBytes;
        itemAppUsage.wifiUp = txBytes;
        appUsageItems.add(itemAppUsage);
      } catch (Exception e) {
      }
    }
    Comparator<AppUsageItem> compare;
    // Indexes 1, 2 and 3 choose ScreenTimeComparator, CountComparator and DataUsageComparator; any
    // other value, including 0, falls back to NameComparator.
    if (sortIndex == 1) {
      compare = new ScreenTimeComparator();
    } else if (sortIndex == 2) {
      compare = new CountComparator();
    } else if (sortIndex == 3) {
      compare = new DataUsageComparator();
    } else {
      compare = new NameComparator();
    }
    Collections.sort(appUsageItems, compare);
    // Items are sorted in the local list first and only then appended, so usageItems gains them
    // already ordered; it is not cleared here.
    usageItems.addAll(appUsageItems);
    appUsage.handler.post(new AppUsageHideProgressRunnable(appUsage));
  }
}
