/*
 * Shows a scrolling screen of tool cards and routes each tap either to in-app navigation or to a
 * system settings screen. Z inflates fragment_tools, looks up every card by ID, wraps them in a
 * ScrollCardsBinding and registers the fragment as the one click listener for all of them. A
 * missing view aborts with an exception that names it. onClick compares the tapped view against
 * the binding: four cards navigate to secondaryActivity with a "root" string, two of them only
 * when usage access is granted, and the others launch settings intents. The context stored by S is
 * read by Z, onClick and the dialog, and b0 clears it again; a0 tears down the ad loader and the
 * binding.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ads.NativeAdLoader;
import app.binding.ScrollCardsBinding;

import b.n.b.m;

import c.c.b.d.o.b_2;

import com.dp.appdriver.R;
import com.google.android.material.card.MaterialCardView;
import app.util.AppUtils;

public class ToolsFragment extends m implements View.OnClickListener {
    public static final int NONE = 0;
    /**
     * Built in Z and set to null in a0; onClick identifies the tapped card by comparing the view
     * against these fields by reference.
     */
    public ScrollCardsBinding binding;
    public NavController navController;
    /**
     * Stored by S and set to null by b0. Z needs it for the ad loader, and onClick needs it for
     * the permission check, the toasts and the dialog, so S must have run before either of them.
     */
    public Context context;
    /**
     * Stays null when the premium preference is true, which is why a0 checks it before calling
     * destroy.
     */
    public NativeAdLoader adManager;

    public ToolsFragment() {}

    /**
     * OK opens usage access settings through P0. No result is awaited, so the AppUtils.hasUsageStatsPermission check in
     * onClick runs again on the next tap.
     */
    public final void showPermissionDialog() {
        b_2 builder = new b_2(context);
        // Dialog title
        builder.a.e = "Permission required";
        builder.i(R.string.tools_permission_text);
        builder.k(
                R.string.common_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        P0(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                    }
                });
        builder.j(
                R.string.common_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel only closes the dialog. The permission state is unchanged, so the
                        // next tap on a gated card shows the dialog again.
                        dialogInterface.dismiss();
                    }
                });
        builder.h();
    }

    @Override
    public void S(Context context) {
        super.S(context);
        // Kept for the methods below, which have no other Context of their own.
        this.context = context;
    }

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must be a ScrollView, because the binding below casts it to one and a different
        // root type would throw ClassCastException.
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        // Each lookup writes its ID here first, so after a break this variable holds the ID of the
        // first view that was not found.
        int id;
        // Bind the views; a missing one leads to the exception below
        missingId:
        {
            id = R.id.btn_accessibility;
            LinearLayout btnAccessibility = (LinearLayout) view.findViewById(id);
            if (btnAccessibility == null) {
                break missingId;
            }
            id = R.id.btn_app_info;
            LinearLayout btnAppInfo = (LinearLayout) view.findViewById(id);
            if (btnAppInfo == null) {
                break missingId;
            }
            id = R.id.btn_app_usage;
            MaterialCardView btnAppUsage = (MaterialCardView) view.findViewById(id);
            if (btnAppUsage == null) {
                break missingId;
            }
            id = R.id.btn_battery;
            LinearLayout btnBattery = (LinearLayout) view.findViewById(id);
            if (btnBattery == null) {
                break missingId;
            }
            id = R.id.btn_data_usage;
            LinearLayout btnDataUsage = (LinearLayout) view.findViewById(id);
            if (btnDataUsage == null) {
                break missingId;
            }
            id = R.id.btn_device_info;
            LinearLayout btnDeviceInfo = (LinearLayout) view.findViewById(id);
            if (btnDeviceInfo == null) {
                break missingId;
            }
            id = R.id.btn_memory_cleaner;
            MaterialCardView btnMemoryCleaner = (MaterialCardView) view.findViewById(id);
            if (btnMemoryCleaner == null) {
                break missingId;
            }
            id = R.id.btn_resource_monitor;
            MaterialCardView btnResourceMonitor = (MaterialCardView) view.findViewById(id);
            if (btnResourceMonitor == null) {
                break missingId;
            }
            id = R.id.btn_sound;
            LinearLayout btnSound = (LinearLayout) view.findViewById(id);
            if (btnSound == null) {
                break missingId;
            }
            id = R.id.btn_storage;
            LinearLayout btnStorage = (LinearLayout) view.findViewById(id);
            if (btnStorage == null) {
                break missingId;
            }
            id = R.id.btn_usage_access;
            LinearLayout btnUsageAccess = (LinearLayout) view.findViewById(id);
            if (btnUsageAccess == null) {
                break missingId;
            }
            id = R.id.btn_widget_manager;
            MaterialCardView btnWidgetManager = (MaterialCardView) view.findViewById(id);
            if (btnWidgetManager == null) {
                break missingId;
            }
            id = R.id.tools_ad_container;
            MaterialCardView toolsAdContainer = (MaterialCardView) view.findViewById(id);
            if (toolsAdContainer == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups returned non-null views.
            binding =
                    new ScrollCardsBinding(
                            (ScrollView) view,
                            btnAccessibility,
                            btnAppInfo,
                            btnAppUsage,
                            btnBattery,
                            btnDataUsage,
                            btnDeviceInfo,
                            btnMemoryCleaner,
                            btnResourceMonitor,
                            btnSound,
                            btnStorage,
                            btnUsageAccess,
                            btnWidgetManager,
                            toolsAdContainer);
            // Stored for the navigation at the end of onClick.
            navController = NavHostFragment.R0(this);
            // region Setup views
            binding.btnResourceMonitor.setOnClickListener(this);
            // All twelve cards share this fragment as their listener and are told apart in
            // onClick; the ad container gets no listener.
            binding.btnMemoryCleaner.setOnClickListener(this);
            binding.btnWidgetManager.setOnClickListener(this);
            binding.btnAppInfo.setOnClickListener(this);
            binding.btnAccessibility.setOnClickListener(this);
            binding.btnUsageAccess.setOnClickListener(this);
            binding.btnDeviceInfo.setOnClickListener(this);
            binding.btnBattery.setOnClickListener(this);
            binding.btnAppUsage.setOnClickListener(this);
            binding.btnDataUsage.setOnClickListener(this);
            binding.btnStorage.setOnClickListener(this);
            binding.btnSound.setOnClickListener(this);
            // endregion

            // Ad setup for non-premium
            if (!AppUtils.getBooleanPref("is_premium", false)) {
                // The preference defaults to false, so ads load whenever the premium flag has
                // never been written. getUnitId is native, so the unit ID comes from native code.
                adManager = new NativeAdLoader(context);
                adManager.container = binding.toolsAdContainer;
                adManager.adUnitId = getUnitId();
                adManager.failures = 1;
                adManager.load();
            }

            return binding.scrollView;
        }
        // For example, if btn_battery is absent, id still holds R.id.btn_battery and the message
        // ends with that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Any exception thrown while P0 handles the Intent built from the action becomes a short
     * toast, so a device with no screen for that action does not crash the fragment.
     */
    public final void startActivitySafely(String action) {
        try {
            P0(new Intent(action));
        } catch (Exception e) {
            Toast.makeText(
                            context.getApplicationContext(),
                            "Sorry! Can't open in this device.",
                            Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the four navigating branches assign this; every other branch returns first, so args
        // is always set when the navigation call is reached.
        Bundle args;
        // App usage and memory cleaner open only when AppUtils.hasUsageStatsPermission(context) is true; otherwise the
        // permission dialog shows and nothing is navigated.
        if (view == binding.btnAppUsage) {
            if (!AppUtils.hasUsageStatsPermission(context)) {
                showPermissionDialog();
                return;
            }
            args = new Bundle();
            // These "root" strings match the extras MyReceiver puts on its SecondaryActivity
            // intent.
            args.putString("root", "app_usage");
        } else if (view == binding.btnMemoryCleaner) {
            if (!AppUtils.hasUsageStatsPermission(context)) {
                showPermissionDialog();
                return;
            }
            args = new Bundle();
            args.putString("root", "memory_cleaner");
        } else if (view == binding.btnResourceMonitor) {
            args = new Bundle();
            args.putString("root", "resource_monitor");
        } else if (view == binding.btnWidgetManager) {
            args = new Bundle();
            // The widget manager card sends "shortcut_manager", not a name matching its button.
            args.putString("root", "shortcut_manager");
        }
        // region Open Settings
        else if (view == binding.btnAppInfo) {
            // Each settings branch returns, so none of them reaches the navigation call.
            startActivitySafely(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
            return;
        } else if (view == binding.btnUsageAccess) {
            startActivitySafely(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            return;
        } else if (view == binding.btnDeviceInfo) {
            startActivitySafely(Settings.ACTION_DEVICE_INFO_SETTINGS);
            return;
        } else if (view == binding.btnBattery) {
            startActivitySafely(Intent.ACTION_POWER_USAGE_SUMMARY);
            return;
        } else if (view == binding.btnAccessibility) {
            startActivitySafely(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            return;
        } else if (view == binding.btnDataUsage) {
            // Settings.ACTION_DATA_USAGE_SETTINGS exists only from API 28 (P). Older devices get
            // the same toast without any launch attempt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                startActivitySafely(Settings.ACTION_DATA_USAGE_SETTINGS);
                return;
            } else {
                Toast.makeText(
                                context.getApplicationContext(),
                                "Sorry! Can't open in this device.",
                                Toast.LENGTH_SHORT)
                        .show();
                return;
            }
        } else if (view == binding.btnStorage) {
            startActivitySafely(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
            return;
        } else if (view == binding.btnSound) {
            startActivitySafely(Settings.ACTION_SOUND_SETTINGS);
            return;
        }
        // endregion
        else {
            // A view that is none of the cards is ignored.
            return;
        }
        // Reached only from the resource monitor, widget manager, and the permission-checked app
        // usage and memory cleaner branches.
        AppUtils.navigateIfOnDestination(
                navController,
                R.id.toolsFragment,
                R.id.action_toolsFragment_to_secondaryActivity,
                args);
    }

    @Override
    public void a0() {
        super.a0();
        if (adManager != null) {
            // Only created for non-premium users in Z, hence the null check.
            adManager.destroy();
        }
        // Dropped so the finished view tree is not kept alive; Z builds a new binding the next
        // time it runs.
        binding = null;
    }

    @Override
    public void b0() {
        super.b0();
        // After this, nothing in the fragment may use context until S sets it again.
        context = null;
    }

    /**
     * Implemented in native code; calling it before its native library is loaded throws
     * UnsatisfiedLinkError.
     */
    public final native String getUnitId();
}
