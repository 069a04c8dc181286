/*
 * Rebuilds the apps list from the installed packages, applying the visibility and sort
 * preferences. It clears and refills the fragment's visibleApps, allApps and selectedIndices,
 * which the screen shares. It then posts AppsListLoadRunnable through mainHandler, so the list is
 * shown only after both lists are filled. Only packages with a launch intent are listed.
 */
package app.actions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dp.appdriver.fragments.AppsFragment;

import app.sort.ApkSizeComparator;
import app.sort.ActivityItemNameComparator;
import app.sort.InstallTimeComparator;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class LoadAppsRunnable implements Runnable {
   public final AppsFragment appsFragment;

   @Override
   public final void run() {
      // Clearing first means a reload keeps no stale items or selections from an earlier run, even
      // when nothing is listed afterwards.
      this.appsFragment.visibleApps.clear();
      this.appsFragment.allApps.clear();
      this.appsFragment.selectedIndices.clear();
      ArrayList visibleApps = this.appsFragment.visibleApps;
      Context context = this.appsFragment.context;
      // The defaults hide system apps, show user apps, sort by name and hide this app.
      boolean showSystemApps = AppUtils.getBooleanPref("system_apps", false);
      boolean showUserApps = AppUtils.getBooleanPref("user_apps", true);
      int sortBy = AppUtils.getIntPref("sort_by", 0);
      boolean hideAppDriver = AppUtils.getBooleanPref("hide_appdriver", true);
      ArrayList apps;
      // With both kinds hidden the result is an empty list, and the package manager is not
      // queried.
      if (!showSystemApps && !showUserApps) {
         apps = new ArrayList();
      } else {
         PackageManager packageManager = context.getPackageManager();
         apps = new ArrayList();
         List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
         ArrayList<PackageInfo> packagesToSort = new ArrayList<>();

         for (PackageInfo info : installedPackages) {
            // A package is kept only if it has a launch intent and, when hide_appdriver is on, its
            // name is not com.dp.appdriver.
            if (packageManager.getLaunchIntentForPackage(info.packageName) != null
                  && (!hideAppDriver || !info.packageName.equals("com.dp.appdriver"))) {
               // With both kinds shown the system flag is not checked at all.
               if (showSystemApps && showUserApps) {
                  // For name sort an item is built at once and sorted afterwards; for other sorts
                  // the PackageInfo is collected, since the size and install-time comparators sort
                  // PackageInfo objects.
                  if (sortBy == 0) {
                     apps.add(app.support.AppUtils.toAppItem(packageManager, info));
                     continue;
                  }
               } else {
                  // FLAG_SYSTEM decides the kind; with only user apps shown, a package that has
                  // this flag is skipped.
                  if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                     if (!showSystemApps) {
                        continue;
                     }

                     if (sortBy == 0) {
                        apps.add(app.support.AppUtils.toAppItem(packageManager, info));
                        continue;
                     }
                  } else {
                     if (!showUserApps) {
                        continue;
                     }

                     if (sortBy == 0) {
                        apps.add(app.support.AppUtils.toAppItem(packageManager, info));
                        continue;
                     }
                  }
               }

               packagesToSort.add(info);
            }
         }

         // 0 sorts the items by name, 1 by APK size, and any other value by install
         // time.
         if (sortBy == 0) {
            Collections.sort(apps, new ActivityItemNameComparator());
         } else {
            Comparator comparator;
            if (sortBy == 1) {
               comparator = new ApkSizeComparator();
            } else {
               comparator = new InstallTimeComparator();
            }

            Collections.sort(packagesToSort, comparator);

            for (PackageInfo info : packagesToSort) {
               apps.add(app.support.AppUtils.toAppItem(packageManager, info));
            }
         }
      }

      visibleApps.addAll(apps);
      // allApps receives the same items as visibleApps.
      this.appsFragment.allApps.addAll(this.appsFragment.visibleApps);
      this.appsFragment.mainHandler.post(new AppsListLoadRunnable(this.appsFragment));
   }

   public LoadAppsRunnable(AppsFragment appsFragment) {
      this.appsFragment = appsFragment;
   }
}
