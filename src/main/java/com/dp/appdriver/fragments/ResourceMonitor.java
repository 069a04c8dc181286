/*
 * Shows the device-resource menu. It lists the Android release and SDK level, routes a tap on each
 * category tile to a resource viewer, and shows a banner ad unless "is_premium" is set. Z
 * validates the inflated views, builds a ConstraintGridBinding and registers the click handler.
 * onClick packs the chosen category and a native sub-unit id into a Bundle for navigation. The
 * banner exists only for non-premium users, so every lifecycle method that touches it checks for
 * null. a0 destroys it, j0 pauses it and p0 resumes it.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import b.n.b.m;

import app.ads.AdContainer;
import app.binding.ConstraintGridBinding;

import com.dp.appdriver.R;
import app.util.AppUtils;

public class ResourceMonitor extends m implements View.OnClickListener {

    public AdContainer bannerAd;

    public ConstraintGridBinding binding;

    public NavController navController;

    public Context context;

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource_monitor, container, false);
        // Keeps the last id looked up, so the exception below reports whichever required view was
        // missing first.
        int id;
        missingId: {
            id = R.id.resource_battery;
            LinearLayout batteryLayout = (LinearLayout) view.findViewById(id);
            if (batteryLayout == null) {
                break missingId;
            }
            id = R.id.resource_device;
            LinearLayout deviceLayout = (LinearLayout) view.findViewById(id);
            if (deviceLayout == null) {
                break missingId;
            }
            id = R.id.resource_icon_view;
            ImageView iconView = (ImageView) view.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.resource_label;
            TextView labelView = (TextView) view.findViewById(id);
            if (labelView == null) {
                break missingId;
            }
            id = R.id.resource_monitor_banner;
            RelativeLayout bannerLayout = (RelativeLayout) view.findViewById(id);
            if (bannerLayout == null) {
                break missingId;
            }
            id = R.id.resource_ram;
            LinearLayout ramLayout = (LinearLayout) view.findViewById(id);
            if (ramLayout == null) {
                break missingId;
            }
            id = R.id.resource_sdk_version;
            TextView sdkVersionView = (TextView) view.findViewById(id);
            if (sdkVersionView == null) {
                break missingId;
            }
            id = R.id.resource_sensors;
            LinearLayout sensorsLayout = (LinearLayout) view.findViewById(id);
            if (sensorsLayout == null) {
                break missingId;
            }
            id = R.id.resource_soc;
            LinearLayout socLayout = (LinearLayout) view.findViewById(id);
            if (socLayout == null) {
                break missingId;
            }
            id = R.id.resource_storage;
            LinearLayout storageLayout = (LinearLayout) view.findViewById(id);
            if (storageLayout == null) {
                break missingId;
            }
            id = R.id.resource_system;
            LinearLayout systemLayout = (LinearLayout) view.findViewById(id);
            if (systemLayout == null) {
                break missingId;
            }
            // Reached only when all eleven lookups return non-null views.
            binding = new ConstraintGridBinding((ConstraintLayout) view, batteryLayout, deviceLayout, iconView,
                    labelView, bannerLayout, ramLayout, sdkVersionView, sensorsLayout, socLayout, storageLayout,
                    systemLayout);
            navController = NavHostFragment.R0(this);

            // For example, a RELEASE of "13" gives "Android 13", and an SDK_INT of 33 gives the
            // label text ending in "33".
            String title = "Android " + Build.VERSION.RELEASE;
            String label = "Версия SDK: " + Build.VERSION.SDK_INT;

            binding.titleText.setText(title);
            binding.labelText.setText(label);

            // Seven tiles share one handler, which tells them apart by identity in onClick.
            binding.fifthLayout.setOnClickListener(this);
            binding.thirdLayout.setOnClickListener(this);
            binding.secondLayout.setOnClickListener(this);
            binding.firstLayout.setOnClickListener(this);
            binding.seventhLayout.setOnClickListener(this);
            binding.sixthLayout.setOnClickListener(this);
            binding.fourthLayout.setOnClickListener(this);

            // Banner ads only for non-premium users
            if (!AppUtils.getBooleanPref("is_premium", false)) {
                // Uses the context stored by S, so S has to have run before Z.
                bannerAd = new AdContainer(context);
                bannerAd.container = binding.headerLayout;
                // The unit id comes from native code and is set before loadAd.
                bannerAd.adView.setAdUnitId(getUnitId());
                bannerAd.loadAd();
            }

            return binding.root;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void a0() {
        O = true;

        // bannerAd stays null for premium users, so every use is guarded.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        binding = null;
    }

    @Override
    public void b0() {
        O = true;

        // Cleared here, so a later Z would create the ad with a null context unless S runs again.
        this.context = null;
    }

    @Override
    public void j0() {
        O = true;

        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    public void p0() {
        O = true;

        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void S(Context context) {
        super.S(context);

        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();

        String type;
        // Compared by reference against the bound tiles; any view that matches none of them,
        // including fourthLayout, falls through to "Sensors".
        if (v == binding.fifthLayout) {
            type = "SOC";
        } else if (v == binding.thirdLayout) {
            type = "RAM";
        } else if (v == binding.secondLayout) {
            type = "Device";
        } else if (v == binding.firstLayout) {
            type = "Battery";
        } else if (v == binding.seventhLayout) {
            type = "System";
        } else if (v == binding.sixthLayout) {
            type = "Storage";
        } else {
            type = "Sensors";
        }

        args.putString("type", type);
        // A second native id is sent along so the destination screen has its own ad unit.
        args.putString("unit_id", getSubUnitId());

        // Passes the current destination id and the action id so the helper can check where
        // navigation starts before moving with args.
        AppUtils.navigateIfOnDestination(navController, R.id.resourceMonitor,
                R.id.action_resourceMonitor_to_resourceViewer, args);
    }

    public final native String getUnitId();

    public final native String getSubUnitId();
}
