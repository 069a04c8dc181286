/*
 * Static helpers shared by the test classes. They reset the preference-backed and static app
 * state, register fake launchable apps with Robolectric's package manager, and wait for background
 * executors and the main looper so UI assertions see finished work. They also reach the navigation
 * controller and current fragment of a container, and gather the texts of views with a given id in
 * tree order.
 */
package com.dp.appdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.util.AppUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Shared test set-up: fresh preferences, installed apps, waiting for background work. */
final class Fixture {

    /**
     * Never instantiated. Every helper is static.
     */
    private Fixture() {
    }

    static SharedPreferences freshPrefs() {
        // The file is not cleared here. It starts empty because each Robolectric test runs with a
        // new application.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppGraph", Context.MODE_PRIVATE);
        // The app code reads these statics, so they are set on every call to keep one test's
        // values out of the next.
        AppUtils.prefs = prefs;
        App.needsRefresh = false;
        App.applyThemeOnResume = false;
        App.clearCacheOnExit = false;
        return prefs;
    }

    /** Installs a launchable app whose APK is a file of the given size. */
    static PackageInfo install(String packageName, String label, boolean system, long apkBytes, long firstInstall)
            throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Every APK lives in the cache directory under its package name, e.g. com.ex.gamma.apk,
        // which the share test checks for.
        File apk = new File(context.getCacheDir(), packageName + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            // setLength gives the file exactly apkBytes bytes without writing content. Size
            // sorting and backup lengths rely on this value.
            file.setLength(apkBytes);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Every app gets version "1.0", which appears in backup document names.
        info.versionName = "1.0";
        info.firstInstallTime = firstInstall;
        // lastUpdateTime equals firstInstall, so both date fields give the same order.
        info.lastUpdateTime = firstInstall;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // floorMod keeps the offset in 0..9999 even when hashCode is negative, so every uid falls
        // in 10000..19999.
        info.applicationInfo.uid = 10_000 + Math.floorMod(packageName.hashCode(), 10_000);
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        if (system) {
            info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        }
        // Registration alone does not make the app launchable. The launcher filter added next does
        // that.
        shadowOf(context.getPackageManager()).installPackage(info);
        launchable(packageName);
        return info;
    }

    /** Gives an installed package a launcher activity (again, after it was reinstalled). */
    static void launchable(String packageName) {
        Context context = RuntimeEnvironment.getApplication();
        // The activity name is made up from the package, e.g. com.ex.alpha.Main.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        // A MAIN action with the LAUNCHER category is what makes the package appear in a launcher
        // query.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** Grants (MODE_ALLOWED) or refuses usage access to this app. */
    static void usageAccess(int mode) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The mode is set for this app's own uid and package, the pair the app-op check uses.
        int uid = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).uid;
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, context.getPackageName(), mode);
    }

    /** Lets a single-thread executor finish its queue, then runs what it posted to the main thread. */
    static void settle(Executor executor) throws Exception {
        ((ExecutorService) executor).submit(() -> { }).get();
        // By the time get() returned, the empty task had run after everything queued before it,
        // which on a single thread means all earlier work is done. Work that task posted to the
        // main thread is only queued, so the looper is idled now.
        idle();
    }

    static void idle() {
        // Runs only tasks that are due now. Delayed posts need time advanced, as the selection
        // test does with idleMainLooper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static NavController nav(b.b.c.h activity, int containerId) {
        // The cast fails with ClassCastException if the container does not hold a NavHostFragment.
        return ((NavHostFragment) activity.s().H(containerId)).S0();
    }

    /** The fragment shown in the activity's navigation host. */
    static b.n.b.m current(b.b.c.h activity, int containerId) {
        return nav(activity, containerId).d().fragment;
    }

    /** The texts of the views with this id under the root, in order. */
    static List<String> texts(View root, int id) {
        // Texts are collected depth first, parent before children, which follows layout order.
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // Views with the id that are not TextViews are skipped. Passing View.NO_ID collects every
        // TextView without an id.
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The search continues into children even after a match, so nested matches are also
        // collected.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }
}
