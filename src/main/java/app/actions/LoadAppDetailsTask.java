/*
 * Gathers a package's details for the app details fragment off the main thread. It reads the
 * package info once, builds the display strings and posts them to the main thread through
 * BindDetailsTask. It then has the fragment load storage stats and fills the fragment's activity,
 * service and permission name lists. Each list is filled only while it is empty, so repeated runs
 * do not duplicate entries. Any failure, such as the package no longer being installed, ends the
 * run with nothing reported.
 */
package app.actions;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;

import com.dp.appdriver.fragments.AppDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import app.util.AppUtils;

public final class LoadAppDetailsTask implements Runnable {
    public final AppDetails details;
    public LoadAppDetailsTask(AppDetails fragment) {
        details = fragment;
    }
    @Override
    public final void run() {
        AppDetails fragment = details;
        try {
            PackageManager pm = fragment.context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(fragment.packageName, 0);
            final Drawable icon = packageInfo.applicationInfo.loadIcon(pm);
            // appLabel is written on this thread before the details are posted, and the uninstall
            // result dialogs read it later.
            fragment.appLabel = packageInfo.applicationInfo.loadLabel(pm).toString();
            final String versionName = "Версия: "+packageInfo.versionName;
            final String firstInstall = AppUtils.formatDate(packageInfo.firstInstallTime, "MMMM dd, yyyy");
            final String lastUpdate = AppUtils.formatDate(packageInfo.lastUpdateTime, "MMMM dd, yyyy");
            // Any install location other than AUTO and INTERNAL_ONLY is shown with the SD card
            // label.
            final int installLoc = packageInfo.installLocation;
            final String installLocAlias;
            if (installLoc == PackageInfo.INSTALL_LOCATION_AUTO) {
                installLocAlias = "Авто";
            } else if (installLoc == PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY) {
                installLocAlias = "Телефон";
            } else {
                installLocAlias = "SD Card";
            }
            // The size is the byte length of the single APK file at publicSourceDir, formatted by
            // AppUtils. Other files the app owns are not counted.
            String apkSize = AppUtils.formatSize(new File(packageInfo.applicationInfo.publicSourceDir).length());
            fragment.mainHandler.post(new BindDetailsTask(fragment, icon, installLocAlias, apkSize, lastUpdate, versionName, firstInstall));
            // Storage stats load on this thread right after the bind task is queued, so they may
            // finish before or after the main thread binds the other details.
            fragment.loadStorageStats();
            if (fragment.activityNames.isEmpty()) {
                fragment.activityNames.addAll(getActivities(pm, fragment.packageName));
            }
            if (fragment.serviceNames.isEmpty()) {
                fragment.serviceNames.addAll(getServices(pm, fragment.packageName));
            }
            if (fragment.permissionNames.isEmpty()) {
                fragment.permissionNames.addAll(getPermissions(pm, fragment.packageName));
            }
        } catch (Exception e) {
            
    }
    }
    /**
     * Each helper repeats the package query with its own flag and returns an empty list on any
     * exception. Only the returned elements are copied into the fragment's list.
     */
    private static List<String> getActivities(PackageManager p, String pName) {
    try {
        // activities is null when the package declares none. Reading its length then throws, and
        // the catch yields the empty list.
        final ActivityInfo[] re = p.getPackageInfo(pName, PackageManager.GET_ACTIVITIES).activities;
        final String[] args = new String[re.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = re[i].name;
        }
        return Arrays.asList(args);
    } catch (Exception e) {  }
    return new ArrayList<>();
}
    private static List<String> getServices(PackageManager p, String pName) {
    try {
        final ServiceInfo[] re = p.getPackageInfo(pName, PackageManager.GET_SERVICES).services;
        final String[] args = new String[re.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = re[i].name;
        }
        return Arrays.asList(args);
    } catch (Exception e) { }
    return new ArrayList<>();
}
    private static List<String> getPermissions(PackageManager p, String pName) {
    try {
        // requestedPermissions is null when nothing is requested. Arrays.asList then throws, and
        // the catch returns the empty list.
        return Arrays.asList(p.getPackageInfo(pName, PackageManager.GET_PERMISSIONS).requestedPermissions);
    } catch (Exception e) { }
    return new ArrayList<>();
}
}
