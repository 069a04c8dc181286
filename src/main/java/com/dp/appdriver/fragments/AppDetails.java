/*
 * Shows the details of one installed package. Z looks up about twenty views into an
 * AppDetailsBinding, reads the package name from the bundle field q, and hands loading to
 * LoadAppDetailsTask on a single background thread; loadStorageStats sends its results back to the
 * UI through mainHandler. Clicks on four views reach onClick, which opens a sheet of further
 * actions, shows an explanation dialog, or navigates with a bundle built from activityNames,
 * serviceNames or permissionNames. p0 queues RefreshAppDetailsTask on every resume except the
 * first and any that come after statsQueued is set. The helper classes in app.actions receive this
 * fragment and work on its public fields.
 */
package com.dp.appdriver.fragments;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.actions.AppDetailsDismissListener;
import app.actions.AppDetailsExtractListener;
import app.actions.AppDetailsUpdateClickListener;
import app.actions.AppDetailsUninstallCallback;
import app.actions.DialogDismissClickListener;
import app.actions.DismissDialogListener;
import app.actions.HideUsageAccessTask;
import app.actions.LaunchAppClickListener;
import app.actions.LoadAppDetailsTask;
import app.actions.OpenDocumentTreeClickListener;
import app.actions.RefreshAppDetailsTask;
import app.actions.ShortcutCreateClickListener;
import app.actions.ShowLoadingClickListener;
import app.actions.SizeUpdateRunnable;
import app.actions.UninstallClickListener;
import app.actions.UsageAccessClickListener;
import app.ads.NativeAdLoader;
import app.binding.AppDetailsBinding;
import app.binding.SheetMessageBinding;
import app.callbacks.AppDetailsHost;
import com.dp.appdriver.R;

import b.a.e.h.c_2;
import b.n.b.m;

import c.c.b.d.i.d_2;
import c.c.b.d.o.b_2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import app.util.AppUtils;

/**
 * Serves as the click listener for its own views, and onClick identifies each source by reference.
 */
public class AppDetails extends m implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Set in S and cleared in b0; the system-service lookups, dialogs, ad loader and
     * usage-permission checks all depend on it.
     */
    public Context context;

    /**
     * The attaching context cast to AppDetailsHost, so S throws ClassCastException when that
     * context does not implement it.
     */
    public AppDetailsHost host;
    public AppDetailsBinding binding;

    public NavController navController;

    /**
     * Created only for non-premium users, which is why a0 checks it for null.
     */
    public NativeAdLoader adManager;

    /**
     * A single thread, so LoadAppDetailsTask and RefreshAppDetailsTask run one after another in
     * the order they were queued, never at the same time.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper; loadStorageStats uses it to post its view updates from whatever
     * thread it runs on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read from the "appInfo" key. It stays null when there is no bundle, and then onClick, h0 and
     * loadStorageStats all do nothing.
     */
    public String packageName;
    public String appLabel;

    /**
     * Set by loadStorageStats once its checks pass; nothing in this class resets it, and while it
     * is true p0 queues no refresh.
     */
    public boolean statsQueued;

    /**
     * These three lists go to the activities, services and permissions screens through the bundles
     * built in onClick.
     */
    public final ArrayList<String> activityNames = new ArrayList<>();
    public final ArrayList<String> serviceNames = new ArrayList<>();
    public final ArrayList<String> permissionNames = new ArrayList<>();

    /**
     * True until the first p0, so the resume that directly follows creation does not repeat the
     * load already started in Z.
     */
    public boolean firstResume = true;

    /**
     * Field initializers run during construction, so both A0 calls happen before Z. Each pairs a
     * c_2 with a callback object that is given this fragment.
     */
    public final b.a.e.c_2<Intent> uninstallLauncher = A0(new c_2(), new AppDetailsUninstallCallback(this));
    public final b.a.e.c_2<Intent> folderPickerLauncher = A0(new c_2(), new AppDetailsExtractListener(this));

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated detached from container; the root must be a ConstraintLayout for the binding
        // cast to succeed.
        View view = inflater.inflate(R.layout.fragment_appdetails, container, false);
        // missingId is reassigned before each lookup, so the throw at the end names the first view
        // not found. For example, with every view present except fab, missingId is R.id.fab when
        // the chain falls through.
        int missingId = R.id.app_icon_view;
        ImageView appIcon = (ImageView) view.findViewById(R.id.app_icon_view);
        if (appIcon != null) {
            missingId = R.id.appinfo_install_date;
            TextView installDate = (TextView) view.findViewById(R.id.appinfo_install_date);
            if (installDate != null) {
                missingId = R.id.appinfo_label;
                TextView label = (TextView) view.findViewById(R.id.appinfo_label);
                if (label != null) {
                    missingId = R.id.appinfo_last_update;
                    TextView lastUpdate = (TextView) view.findViewById(R.id.appinfo_last_update);
                    if (lastUpdate != null) {
                        missingId = R.id.appinfo_location;
                        TextView location = (TextView) view.findViewById(R.id.appinfo_location);
                        if (location != null) {
                            missingId = R.id.appinfo_native;
                            RelativeLayout nativeContainer = (RelativeLayout) view.findViewById(R.id.appinfo_native);
                            if (nativeContainer != null) {
                                missingId = R.id.appinfo_package;
                                TextView packageView = (TextView) view.findViewById(R.id.appinfo_package);
                                if (packageView != null) {
                                    missingId = R.id.appinfo_version;
                                    TextView versionView = (TextView) view.findViewById(R.id.appinfo_version);
                                    if (versionView != null) {
                                        missingId = R.id.btn_activities;
                                        LinearLayout activitiesButton = (LinearLayout) view.findViewById(R.id.btn_activities);
                                        if (activitiesButton != null) {
                                            missingId = R.id.btn_permissions;
                                            LinearLayout permissionsButton = (LinearLayout) view.findViewById(R.id.btn_permissions);
                                            if (permissionsButton != null) {
                                                missingId = R.id.btn_services;
                                                LinearLayout servicesButton = (LinearLayout) view.findViewById(R.id.btn_services);
                                                if (servicesButton != null) {
                                                    missingId = R.id.btn_usage;
                                                    ImageView usageButton = (ImageView) view.findViewById(R.id.btn_usage);
                                                    if (usageButton != null) {
                                                        missingId = R.id.cache_view;
                                                        TextView cacheView = (TextView) view.findViewById(R.id.cache_view);
                                                        if (cacheView != null) {
                                                            missingId = R.id.data_view;
                                                            TextView dataView = (TextView) view.findViewById(R.id.data_view);
                                                            if (dataView != null) {
                                                                missingId = R.id.fab;
                                                                ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) view.findViewById(R.id.fab);
                                                                if (fab != null) {
                                                                    missingId = R.id.info_cache;
                                                                    TextView infoCache = (TextView) view.findViewById(R.id.info_cache);
                                                                    if (infoCache != null) {
                                                                        missingId = R.id.info_data;
                                                                        TextView infoData = (TextView) view.findViewById(R.id.info_data);
                                                                        if (infoData != null) {
                                                                            missingId = R.id.scrollview_1;
                                                                            ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollview_1);
                                                                            if (scrollView != null) {
                                                                                missingId = R.id.size_view;
                                                                                TextView sizeView = (TextView) view.findViewById(R.id.size_view);
                                                                                if (sizeView != null) {

                                                                                    binding = new AppDetailsBinding((ConstraintLayout) view,
                                                                                            appIcon, installDate, label, lastUpdate, location,
                                                                                            nativeContainer, packageView, versionView, activitiesButton, permissionsButton,
                                                                                            servicesButton, usageButton, cacheView, dataView, fab,
                                                                                            infoCache, infoData, scrollView, sizeView);

                                                                                    // permissionsButton is the same object the binding
                                                                                    // stores, so registering through the local variable
                                                                                    // has the same effect as going through the binding.
                                                                                    permissionsButton.setOnClickListener(this);
                                                                                    binding.activitiesButton.setOnClickListener(this);
                                                                                    binding.servicesButton.setOnClickListener(this);
                                                                                    binding.launchManageButton.setOnClickListener(this);

                                                                                    // btnUsage registers even while it may be hidden;
                                                                                    // its visibility decides whether it can be tapped at
                                                                                    // all.
                                                                                    binding.btnUsage.setOnClickListener(this);

                                                                                    // Looked up once here and reused by every navigating
                                                                                    // branch of onClick.
                                                                                    navController = NavHostFragment.R0(this);

                                                                                    Bundle bundle = this.q;
                                                                                    if (bundle != null) packageName = bundle.getString("appInfo");

                                                                                    // The cache and data rows need API 26 (O), where
                                                                                    // StorageStatsManager exists. btnUsage is shown only
                                                                                    // when hasUsageStatsPermission is false, the same condition that
                                                                                    // makes loadStorageStats return early.
                                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                                                                        binding.cacheLabel.setVisibility(View.VISIBLE);
                                                                                        binding.cacheView.setVisibility(View.VISIBLE);
                                                                                        binding.dataLabel.setVisibility(View.VISIBLE);
                                                                                        binding.dataView.setVisibility(View.VISIBLE);

                                                                                        // hasUsageStatsPermission needs the context stored
                                                                                        // by S, so S has to run before Z.
                                                                                        if (!AppUtils.hasUsageStatsPermission(context)) binding.btnUsage.setVisibility(View.VISIBLE);
                                                                                    }

                                                                                    // Queued after the views are bound and packageName
                                                                                    // is read. It runs on the executor thread, so Z
                                                                                    // returns before the loading finishes.
                                                                                    executor.execute(new LoadAppDetailsTask(this));

                                                                                    if (!AppUtils.getBooleanPref("is_premium", false)) {

                                                                                        // The native ad goes into appinfoNative, and its
                                                                                        // unit ID comes from the native getUnitId. failures
                                                                                        // is set to 2 before load is called.
                                                                                        NativeAdLoader adManager = new NativeAdLoader(context);

                                                                                        adManager.container = binding.appinfoNative;
                                                                                        adManager.adUnitId = getUnitId();
                                                                                        adManager.failures = 2;
                                                                                        adManager.load();

                                                                                        this.adManager = adManager;
                                                                                    }

                                                                                    K0(true);

                                                                                    return binding.root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a view is missing; the resource name of the failed ID goes into the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void a0() {
        super.a0();
        // The ad is destroyed first, then binding is set to null, after which onClick would
        // dereference null.
        if (adManager != null) adManager.destroy();
        binding = null;
    }

    @Override
    public void b0() {
        super.b0();
        // context and host are both dropped here, so loadStorageStats and the dialog code need a
        // fresh S before they can run again.
        context = null;
        host = null;
    }

    @Override
    public boolean h0(MenuItem item) {

        // Acts only on the mn_settings item and only when packageName is known; every path returns
        // false.
        if (packageName != null && item.getItemId() == R.id.mn_settings) {
            try {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // NEW_TASK is needed to start an activity from a non-Activity context, CLEAR_TASK
                // takes effect only together with NEW_TASK, and EXCLUDE_FROM_RECENTS keeps the
                // settings task out of the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The target package is chosen by a package: URI, formed as "package:" followed by
                // packageName.
                intent.setData(Uri.parse("package:" + packageName));
                context.startActivity(intent);
            } catch (Exception ignored) {}
        }

        return false;
    }

    @Override
    public void onClick(View v) {

        // No click is handled until packageName is known.
        if (packageName == null) return;

        // The manage button opens a sheet of six actions. Each listener receives both this
        // fragment and the dialog, so it can reach the fragment's fields as well as the sheet.
        if (v == binding.launchManageButton) {

            d_2 dialog = new d_2(context);

            // The sheet is inflated with no parent, and its root is cast to ConstraintLayout for
            // setContentView.
            View sheet = LayoutInflater.from(context).inflate(R.layout.sheet_appinfo_more, null, false);
            int missingId = R.id.btn_backup;
            LinearLayout backupButton = (LinearLayout) sheet.findViewById(R.id.btn_backup);
            if (backupButton != null) {
                missingId = R.id.btn_launch;
                LinearLayout launchButton = (LinearLayout) sheet.findViewById(R.id.btn_launch);
                if (launchButton != null) {
                    missingId = R.id.btn_share;
                    LinearLayout shareButton = (LinearLayout) sheet.findViewById(R.id.btn_share);
                    if (shareButton != null) {
                        missingId = R.id.btn_shortcut;
                        LinearLayout shortcutButton = (LinearLayout) sheet.findViewById(R.id.btn_shortcut);
                        if (shortcutButton != null) {
                            missingId = R.id.btn_uninstall;
                            LinearLayout uninstallButton = (LinearLayout) sheet.findViewById(R.id.btn_uninstall);
                            if (uninstallButton != null) {
                                missingId = R.id.btn_update;
                                LinearLayout updateButton = (LinearLayout) sheet.findViewById(R.id.btn_update);
                                if (updateButton != null) {
                                    missingId = R.id.optimize_icon;
                                    // optimize_icon and textView7 are only checked for presence
                                    // and are not used afterwards.
                                    if (sheet.findViewById(R.id.optimize_icon) != null) {
                                        missingId = R.id.textView7;
                                        if ((TextView) sheet.findViewById(R.id.textView7) != null) {

                                            // The dialog is shown before the listeners are
                                            // attached; this whole block runs on the UI thread, so
                                            // no tap can be delivered in between.
                                            dialog.setContentView((ConstraintLayout) sheet);
                                            dialog.show();

                                            launchButton.setOnClickListener(new LaunchAppClickListener(this, dialog));
                                            shareButton.setOnClickListener(new ShowLoadingClickListener(this, dialog));
                                            uninstallButton.setOnClickListener(new UninstallClickListener(this, dialog));
                                            updateButton.setOnClickListener(new AppDetailsUpdateClickListener(this, dialog));
                                            backupButton.setOnClickListener(new OpenDocumentTreeClickListener(this, dialog));
                                            shortcutButton.setOnClickListener(new ShortcutCreateClickListener(this, dialog));

                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Builds the message from the resources of the sheet rather than the fragment view,
            // naming the sheet ID that was missing.
            String resourceName = sheet.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Each navigating branch assigns both bundle and action, and every other branch returns
        // early, so both are set whenever the final navigation call runs.
        Bundle bundle;

        int action;

        // app permissions
        if (v == binding.permissionsButton) {

            bundle = new Bundle();

            // Unlike the activities and services bundles, the permissions bundle carries no "size"
            // entry.
            bundle.putStringArrayList("permissions", permissionNames);
            bundle.putString("unit_id", getSubUnitId());

            action = R.id.action_appDetailsFragment_to_permissionsFragment;

            // all app activities
        } else if (v == binding.activitiesButton) {

            bundle = new Bundle();

            bundle.putStringArrayList("activities", activityNames);
            // Activities.Z reads only "activities" and "unit_id" from this bundle; "size" simply
            // repeats the list length, so 12 names give 12.
            bundle.putInt("size", activityNames.size());
            bundle.putString("unit_id", getSubUnitId());

            action = R.id.action_appDetailsFragment_to_activitiesFragment;

            // all app services
        } else if (v == binding.servicesButton) {

            bundle = new Bundle();

            bundle.putStringArrayList("services", serviceNames);
            bundle.putInt("size", serviceNames.size());
            bundle.putString("unit_id", getSubUnitId());

            action = R.id.action_appDetailsFragment_to_servicesFragment;

            // explains the Usage Access permission
        } else if (v == binding.btnUsage) {

            // The builder receives two string resources, then two resource and listener pairs,
            // with UsageAccessClickListener paired with common_ok and the shared
            // DismissDialogListener.instance paired with common_cancel.
            b_2 builder = new b_2(context);

            builder.l(R.string.app_details_permission_required);
            builder.i(R.string.appinfo_permission_text);

            builder.k(R.string.common_ok, new UsageAccessClickListener(this));
            builder.j(R.string.common_cancel, DismissDialogListener.instance);

            builder.h();

            return;

        } else {
            // Views other than these four are ignored.
            return;
        }

        // R.id.appDetailsFragment is passed as the expected current destination, along with the
        // bundle built above.
        AppUtils.navigateIfOnDestination(navController, R.id.appDetailsFragment, action, bundle);
    }

    @Override
    public void p0() {
        super.p0();

        // On the first resume firstResume is true, so it is cleared and no refresh runs. Each
        // later resume queues RefreshAppDetailsTask unless statsQueued is true.
        if (firstResume || statsQueued) {
            firstResume = false;
        } else {
            executor.execute(new RefreshAppDetailsTask(this));
        }
    }

    @Override
    public void S(Context context) {
        super.S(context);
        this.context = context;
        // This cast throws ClassCastException when the attaching context is not an AppDetailsHost.
        host = (AppDetailsHost) context;
    }

    @Override
    public void Y(Menu menu, MenuInflater inflater) {
        // The inflated menu_appinfo supplies the mn_settings item that h0 handles.
        inflater.inflate(R.menu.menu_appinfo, menu);
    }

    /**
     * Queries the storage used by packageName on every storage volume and posts each result to the
     * main thread. It makes blocking system calls and sends all of its UI work through
     * mainHandler.
     */
    public final void loadStorageStats() {

        // Returns without setting statsQueued when the package is unknown, the API is below 26, or
        // hasUsageStatsPermission is false.
        if (packageName == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !AppUtils.hasUsageStatsPermission(context)) return;

        // Set before any query runs, so even if every volume fails, p0 stops queuing refreshes.
        statsQueued = true;

        // The view change is posted to the main looper rather than made here, because this method
        // only reaches views through mainHandler.
        mainHandler.post(new HideUsageAccessTask(this));

        StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        // Each storage volume is queried on its own, and one failing volume does not stop the
        // others.
        List<StorageVolume> volumes = storageManager.getStorageVolumes();

        UserHandle user = android.os.Process.myUserHandle();

        for (StorageVolume volume : volumes) {

            try {

                // A null UUID string denotes the primary volume and maps to
                // StorageManager.UUID_DEFAULT. Other strings go through UUID.fromString, which
                // throws IllegalArgumentException for a string that is not a valid UUID; the catch
                // below then skips that volume.
                StorageStats stats = statsManager.queryStatsForPackage(
                        volume.getUuid() == null ? StorageManager.UUID_DEFAULT : UUID.fromString(volume.getUuid()),
                        packageName, user);

                // All three values are in bytes. SizeUpdateRunnable receives them in app, cache,
                // data order, which differs from the order in which they are read here.
                long cacheBytes = stats.getCacheBytes();
                long dataBytes = stats.getDataBytes();
                long appBytes = stats.getAppBytes();

                // One runnable is posted for each volume that succeeds, so the size views can be
                // updated more than once.
                mainHandler.post(new SizeUpdateRunnable(this, appBytes, cacheBytes, dataBytes));

            } catch (Exception ignored) {}
        }
    }

    /**
     * Shows a message sheet with the given title, a message that AppUtils.highlightText builds
     * from template and items, and a close button that DialogDismissClickListener handles.
     */
    public final void showInfoDialog(String title, boolean closeOnDismiss, String template, String... items) {

        SheetMessageBinding sheet = SheetMessageBinding.inflate(LayoutInflater.from(context));

        d_2 dialog = new d_2(context);

        dialog.setContentView(sheet.root);
        dialog.show();

        DialogDismissClickListener clickListener = new DialogDismissClickListener(dialog);

        sheet.closeButton.setOnClickListener(clickListener);
        sheet.title.setText(title);
        sheet.message.setText(AppUtils.highlightText(template, items));

        // The dismiss listener is attached only when closeOnDismiss is true.
        if (closeOnDismiss) dialog.setOnDismissListener(new AppDetailsDismissListener(this));
    }

    /**
     * Native methods. getSubUnitId supplies the "unit_id" sent to the list screens, and getUnitId
     * supplies the unit ID for this screen's native ad.
     */
    public final native String getSubUnitId();

    public final native String getUnitId();
}
