/*
 * Shows device memory usage and a list of recent apps, with a button that starts optimizing them.
 * Z checks and wraps the layout's views and fills the RAM text from AppUtils.getMemoryUsage. It
 * then animates from 1 to the used percentage through AnimatedValueListener. One empty list of
 * package names goes both to LoadRecentAppsTask, which runs on a background thread, and to the
 * button's OptimizeClickListener. A banner ad is loaded only when the "is_premium" preference is
 * false, and the other overrides pause, resume and destroy it, drop the context and clear the
 * binding.
 */
package com.dp.appdriver.fragments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.n.b.m;

import app.binding.MemoryCleanerBinding;
import app.ads.AdContainer;
import app.actions.AnimatedValueListener;
import app.actions.LoadRecentAppsTask;
import app.actions.OptimizeClickListener;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import app.util.AppUtils;

public class MemoryCleaner extends m {

    /**
     * Set at the end of Z once every view check passes and set back to null in a0, so it is null
     * before Z and after a0.
     */
    public MemoryCleanerBinding binding;

    /**
     * Runs its tasks one at a time in the order they are submitted; in this class only
     * LoadRecentAppsTask is submitted to it.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main thread's looper, so anything posted through it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stored by S and cleared in b0; Z reads it for the memory query and the ad, so Z relies on S
     * having run first.
     */
    public Context context;
    /**
     * Stays null for premium users, which is why each lifecycle method checks it before use.
     */
    public AdContainer bannerAd;

    @Override
    public void S(Context context) {
        super.S(context);
        this.context = context;
    }

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.dp.appdriver.R.layout.fragment_memory_cleaner, container, false);

        // Every required view must be present; the first missing one is reported by its resource name.
        MemoryCleanerBinding inflated = null;
        // missingId is moved forward just before each lookup, so when the chain stops it still
        // holds the failing ID; if ram_details is absent, it holds R.id.ram_details.
        int missingId = com.dp.appdriver.R.id.btn_clean;
        ExtendedFloatingActionButton btnClean = view.findViewById(com.dp.appdriver.R.id.btn_clean);
        if (btnClean != null) {
            missingId = com.dp.appdriver.R.id.cleaner_banner;
            RelativeLayout cleanerBanner = view.findViewById(com.dp.appdriver.R.id.cleaner_banner);
            if (cleanerBanner != null) {
                missingId = com.dp.appdriver.R.id.cleaner_pb;
                LinearProgressIndicator cleanerPb = view.findViewById(com.dp.appdriver.R.id.cleaner_pb);
                if (cleanerPb != null) {
                    missingId = com.dp.appdriver.R.id.cleaner_recycler_view;
                    RecyclerView cleanerRecyclerView = view.findViewById(com.dp.appdriver.R.id.cleaner_recycler_view);
                    if (cleanerRecyclerView != null) {
                        missingId = com.dp.appdriver.R.id.empty_text;
                        TextView emptyText = view.findViewById(com.dp.appdriver.R.id.empty_text);
                        if (emptyText != null) {
                            missingId = com.dp.appdriver.R.id.ram_details;
                            TextView ramDetails = view.findViewById(com.dp.appdriver.R.id.ram_details);
                            if (ramDetails != null) {
                                missingId = com.dp.appdriver.R.id.ram_percent_view;
                                TextView ramPercentView = view.findViewById(com.dp.appdriver.R.id.ram_percent_view);
                                if (ramPercentView != null) {
                                    missingId = com.dp.appdriver.R.id.textView2;
                                    TextView textView2 = view.findViewById(com.dp.appdriver.R.id.textView2);
                                    if (textView2 != null) {
                                        missingId = com.dp.appdriver.R.id.textView7;
                                        TextView textView7 = view.findViewById(com.dp.appdriver.R.id.textView7);
                                        if (textView7 != null) {
                                            missingId = com.dp.appdriver.R.id.view;
                                            View divider = view.findViewById(com.dp.appdriver.R.id.view);
                                            if (divider != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // with another root type fails here with a
                                                // ClassCastException instead of the missing-view
                                                // message.
                                                inflated = new MemoryCleanerBinding((ConstraintLayout) view, btnClean,
                                                        cleanerBanner, cleanerPb, cleanerRecyclerView, emptyText,
                                                        ramDetails, ramPercentView, textView2, textView7, divider);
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
        if (inflated == null) {
            // getResourceName gives the full name in package:type/entry form, which is what the
            // message ends with.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;

        // The progress indicator starts visible and the label starts hidden.
        binding.progress.setVisibility(View.VISIBLE);
        binding.recentAppsLabel.setVisibility(View.GONE);

        // Memory figures in MB
        ArrayMap<String, Object> memDetails = (ArrayMap<String, Object>) AppUtils.getMemoryUsage(context);
        // Values are read by key, and a missing key gives null; the casts expect "percent" to be
        // an Integer and "total" and "used" to be Doubles.
        Integer percent = (Integer) memDetails.get("percent");
        Double total = (Double) memDetails.get("total");
        Double used = (Double) memDetails.get("used");

        // Text is set only when both figures exist. MB is divided by 1024 for GB: used 3072.0 and
        // total 8192.0 give "3GB/8GB", and "##.##" keeps at most two decimals, so 1536.0 shows as
        // 1.5.
        if (total != null && used != null) {
            DecimalFormat df = new DecimalFormat("##.##");
            String detailText = "Использовано" + df.format(used / 1024) + "GB/" + df.format(total / 1024) + "GB";
            binding.ramDetailsText.setText(detailText);
        }

        // percent is unboxed here, so the map must contain it. The animator runs from 1 to that
        // value over 1000 ms, and AnimatedValueListener gets each step along with this fragment.
        ValueAnimator animator = ValueAnimator.ofInt(1, percent);
        animator.setDuration(1000);
        animator.addUpdateListener(new AnimatedValueListener(this));
        animator.start();

        binding.list.h(new RecyclerView.r() {
            @Override
            public void b(RecyclerView recyclerView, int dx, int dy) {
                // Only a positive dy passes H to j; an upward scroll and a dy of 0 both pass I.
                if (dy > 0) {
                    binding.fab.j(binding.fab.H, null);
                } else
                    binding.fab.j(binding.fab.I, null);
            }
        });

        // The loader and the click listener share this one list instance, so what the loader adds
        // on the executor thread is what the button sees when tapped on the UI thread.
        ArrayList<String> recentPackages = new ArrayList<>();
        executor.execute(new LoadRecentAppsTask(this, recentPackages));

        binding.fab.setOnClickListener(new OptimizeClickListener(this, recentPackages));

        // The premium flag is read once per view creation. Before the load starts, the ad is given
        // binding.container and the unit ID from getUnitId.
        if (!AppUtils.getBooleanPref("is_premium", false)) {
            bannerAd = new AdContainer(context);
            bannerAd.container = binding.container;
            bannerAd.adView.setAdUnitId(getUnitId());
            bannerAd.loadAd();
        }

        return binding.root;
    }

    @Override
    public void j0() {
        O = true;
        // Skipped for premium users, whose bannerAd is null.
        if (bannerAd != null) bannerAd.pause();
    }

    @Override
    public void p0() {
        O = true;
        if (bannerAd != null) bannerAd.resume();
    }

    @Override
    public void b0() {
        O = true;
        // Drops the context stored in S; the next Z needs S to have set it again.
        context = null;
    }

    @Override
    public void a0() {
        O = true;
        // The ad is destroyed while binding, whose container holds it, is still set; the binding
        // is cleared afterwards.
        if (bannerAd != null) bannerAd.destroy();
        binding = null;
    }

    /**
     * The ad unit ID comes from native code and goes unchanged to setAdUnitId.
     */
    public final native String getUnitId();

}
