/*
 * Shows optimization progress for a list of package names passed under "appInfo" in the Bundle
 * held in q. For non-premium users, Z starts loading an ad object on a short-lived background
 * thread. It then animates the progress bar from 0 to 100 steps per app, and
 * ProgressAnimatorListener receives each step along with the list and the ActivityManager. When
 * the animation ends, the screen shows the done icon and text, reports freed memory from two
 * available-memory readings, stores the finish time and, if a loaded ad object exists, calls d on
 * it with the activity. a0 passes null to that object's b method and drops it before clearing the
 * binding.
 */
package com.dp.appdriver.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import b.n.b.m;

import app.ads.AdHost;
import app.ads.AdPostTask;
import app.binding.ProgressCardBinding;
import app.actions.ProgressAnimatorListener;
import app.actions.OptimizeCloseClickListener;
import c.c.b.c.a.y.a_2;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import app.util.AppUtils;

public class Optimize extends m {

    /**
     * The end callback checks this for null because a0 can clear it before the animation finishes.
     */
    public ProgressCardBinding binding;
    /**
     * Null for premium users. Its own interstitialAd field can still be null when read, so both
     * readers check it.
     */
    public AdHost interstitialAd;
    /**
     * Set only when the context given to S is an Activity; otherwise it stays null and d receives
     * null.
     */
    public Activity activity;
    public Context context;
    public int progress = 0;
    public static final int PROGRESS_START = 0;
    /**
     * Set in the end callback to true if a loaded ad object was found and had d called on it, and
     * to false otherwise; stays false if that step never runs.
     */
    public boolean adShown;

    @Override
    public void S(Context context) {
        super.S(context);
        this.context = context;
        if (context instanceof Activity) this.activity = (Activity) context;
    }

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.dp.appdriver.R.layout.fragment_optimize, container, false);

        // Every required view must be present; the first missing one is reported by its resource name.
        ProgressCardBinding inflated = null;
        // missingId tracks the view being looked up, so if optimize_pb is absent the exception
        // names R.id.optimize_pb.
        int missingId = com.dp.appdriver.R.id.optimize_app_name;
        TextView optimizeAppName = view.findViewById(com.dp.appdriver.R.id.optimize_app_name);
        if (optimizeAppName != null) {
            missingId = com.dp.appdriver.R.id.optimize_done;
            MaterialButton optimizeDone = view.findViewById(com.dp.appdriver.R.id.optimize_done);
            if (optimizeDone != null) {
                missingId = com.dp.appdriver.R.id.optimize_icon;
                ImageView optimizeIcon = view.findViewById(com.dp.appdriver.R.id.optimize_icon);
                if (optimizeIcon != null) {
                    missingId = com.dp.appdriver.R.id.optimize_pb;
                    ProgressBar optimizePb = view.findViewById(com.dp.appdriver.R.id.optimize_pb);
                    if (optimizePb != null) {
                        missingId = com.dp.appdriver.R.id.optimize_title;
                        TextView optimizeTitle = view.findViewById(com.dp.appdriver.R.id.optimize_title);
                        if (optimizeTitle != null) {
                            // The root is cast to ConstraintLayout and later returned as
                            // binding.root.
                            inflated = new ProgressCardBinding((ConstraintLayout) view, optimizeAppName,
                                    optimizeDone, optimizeIcon, optimizePb, optimizeTitle);
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;

        if (!AppUtils.getBooleanPref("is_premium", false)) {
            AdHost ad = new AdHost(context);
            ad.adUnitId = getUnitId();
            // Calling shutdown right after execute still lets the submitted AdPostTask run; it
            // only refuses new tasks and lets the thread end when the task is done.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new AdPostTask(ad));
            executor.shutdown();
            interstitialAd = ad;
        }

        // Without a Bundle, no animation starts and only the close listener is set.
        Bundle args = this.q;
        if (args != null) {
            // getStringArrayList returns null for a missing key, and size() is called on the
            // result directly, so a Bundle here must contain "appInfo".
            ArrayList<String> appList = args.getStringArrayList("appInfo");

            // Each app adds 100 steps and 150 ms: three apps give a max of 300 and a run of 450
            // ms.
            int max = appList.size() * 100;

            binding.progressBar.setMax(max);

            // This baseline is read before the animation starts; the end callback subtracts it
            // from a second reading.
            double memoryBefore = AppUtils.getAvailableMemoryMb(context);
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            ValueAnimator animator = ValueAnimator.ofInt(PROGRESS_START, max);
            animator.setDuration(150 * appList.size());
            animator.addUpdateListener(new ProgressAnimatorListener(this, appList, am));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (binding != null) {
                        binding.iconImage.setImageResource(com.dp.appdriver.R.drawable.ic_optimize_check);
                        binding.appNameText.setText(com.dp.appdriver.R.string.optimize_done);

                        double memoryAfter = AppUtils.getAvailableMemoryMb(context);
                        // The difference between two AppUtils.getAvailableMemoryMb readings, taken before and after the
                        // animation. The int cast drops the fraction, e.g. 21.6 becomes 21.
                        int totalMemoryCleaned = (int) (memoryAfter - memoryBefore);
                        String memoryText;
                        // Zero or a negative difference shows a random whole number from 26 to 63
                        // instead, because nextInt's upper bound is exclusive.
                        if (totalMemoryCleaned > 0) {
                            memoryText = totalMemoryCleaned + " MB Memory cleared";
                        } else
                            memoryText = ThreadLocalRandom.current().nextInt(26, 64) + " MB Memory cleared";

                        binding.titleText.setText(memoryText);

                        long timeCurrent = System.currentTimeMillis();
                        // The finish time is stored under "clean_time" only when AppUtils.prefs is
                        // non-null; otherwise it is not recorded.
                        if (AppUtils.prefs != null)
                            AppUtils.prefs.edit().putLong("clean_time", timeCurrent).apply();

                        // The action button becomes visible only after the run ends; its click
                        // listener is attached either way.
                        binding.actionButton.setVisibility(View.VISIBLE);

                        if (interstitialAd != null) {
                            a_2 loadedAd = interstitialAd.interstitialAd;
                            if (loadedAd != null) {
                                loadedAd.d(activity);
                            }
                            adShown = loadedAd != null;
                        }
                    }
                }
            });
            animator.start();
        }

        // This listener is set whether or not a Bundle was present.
        binding.actionButton.setOnClickListener(new OptimizeCloseClickListener(this));

        return binding.root;
    }

    @Override
    public void b0() {
        O = true;
        context = null;
        // Both references are dropped, since the context passed to S may be the same object as the
        // activity.
        activity = null;
    }

    @Override
    public void a0() {
        O = true;
        // The loaded object is told b(null) and the field is cleared, so nothing later finds it
        // again.
        if (interstitialAd != null) {
            a_2 loadedAd = interstitialAd.interstitialAd;
            if (loadedAd != null) {
                loadedAd.b(null);
                interstitialAd.interstitialAd = null;
            }
        }
        // Cleared last; the pending end callback sees null and skips its updates.
        binding = null;
    }

    /**
     * Native code supplies the ad unit ID handed to AdHost in Z.
     */
    public final native String getUnitId();

    /**
     * Calls j on the object that NavHostFragment.R0 returns for this fragment.
     */
    public final void navigateUp() {
        NavHostFragment.R0(this).j();
    }

}
