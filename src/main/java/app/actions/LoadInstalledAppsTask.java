/*
 * Builds the search screen's app list. It collects the packages of installed apps that have a
 * launch intent, sorts them with AppLabelComparator, appends them to appSearch.filteredItems and
 * copies filteredItems into allItems. Only after both lists are filled does it post
 * ApplyAdapterTask to appSearch.handler.
 */
package app.actions;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.sort.AppLabelComparator;

import com.dp.appdriver.fragments.AppSearch;

import java.util.ArrayList;
import java.util.Collections;

public final class LoadInstalledAppsTask implements Runnable {

  public final AppSearch appSearch;

  public LoadInstalledAppsTask(AppSearch appSearch) {
    this.appSearch = appSearch;
  }

  @Override
  public final void run() {
    ArrayList filteredItems = appSearch.filteredItems;
    Context context = appSearch.context;
    ArrayList<String> packageNames = new ArrayList<>();
    PackageManager packageManager = context.getPackageManager();
    // Only apps that can be launched are listed
    for (ApplicationInfo appInfo : packageManager.getInstalledApplications(0)) {
      if (packageManager.getLaunchIntentForPackage(appInfo.packageName) != null)
        packageNames.add(appInfo.packageName);
    }
    Collections.sort(packageNames, new AppLabelComparator(packageManager));
    // Both lists are appended to, not replaced, so entries already present stay ahead of the new
    // ones and allItems receives everything filteredItems then holds.
    filteredItems.addAll(packageNames);
    appSearch.allItems.addAll(appSearch.filteredItems);
    appSearch.handler.post(new ApplyAdapterTask(appSearch));
  }
}
