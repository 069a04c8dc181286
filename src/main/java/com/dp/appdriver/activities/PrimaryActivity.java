/*
 * Main activity that builds its view binding by hand and connects the bottom bar to the navigation
 * controller. Depending on the is_premium preference, it either runs a startup task in the
 * background or opens a billing connection. Static App flags steer later work: onResume recolors
 * the screen or only reapplies the theme, and onDestroy may delete the external cache. The billing
 * connection ends when SKUs load or when the activity is destroyed. An apply_pro intent makes the
 * activity relaunch itself, and a back press on the apps tab may show a rating dialog instead of
 * leaving.
 */
package com.dp.appdriver.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.billing.BillingHelper;
import app.billing.BillingListener;
import app.billing.PurchaseResult;
import app.binding.MainActivityBinding;
import app.callbacks.SplashCallbacks;
import app.listeners.NavReselectedListener;
import app.listeners.PrimaryStartupTask;
import app.listeners.RateAppClickListener;
import app.listeners.RateNeverClickListener;
import app.support.AppDriverPackages;
import app.util.AppUtils;

import b.b.c.h;
import b.s.k;
import b.s.v.e_2;

import com.dp.appdriver.App;
import com.dp.appdriver.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrimaryActivity extends h implements SplashCallbacks {

    static {
        // Loading during class initialization binds the native getBase64Key before any instance
        // exists; if the library cannot be loaded, class initialization fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    public MainActivityBinding binding;
    public NavController navController;
    public BillingHelper billingClient;

    /**
     * Implemented in native-lib; its result is used only as the BillingHelper constructor argument
     * in onCreate.
     */
    public final native String getBase64Key();

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final String action = intent.getAction();

        if (action != null && action.equals("apply_pro")) {
            // No setIntent call is made, so getIntent still returns the intent this activity was
            // created with; the relaunch therefore does not carry apply_pro, and onCreate reads
            // is_premium again.
            final Intent i = getIntent();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
            startActivity(i);
        }
    }

    public static final int nativeLoaded = 0;

    public void applyTheme() {
        // Cleared first, so one request causes one theme pass. binding must already be set, which
        // is true from onResume on.
        App.applyThemeOnResume = false;
        setTheme(AppUtils.getThemeResId());

        //[-----BOTTOM_NAV_COLOR-----]
        final int primaryColor = c.c.b.d.a_2.l(binding.root, R.attr.colorPrimary);

        // ColorStateList uses the first state set that matches, and colors pair with states by
        // index, so a checked item gets primaryColor and any other item gets the attr_icon color.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{-android.R.attr.state_checked}, // unchecked
        };

        //[-----BOTTOM_NAV_COLOR-----]

        int[] colors = new int[]{
                primaryColor,
                c.c.b.d.a_2.l(binding.root, R.attr.attr_icon)
        };

        final ColorStateList csl = new ColorStateList(states, colors);
        binding.bottomNav.setItemIconTintList(csl);
        binding.bottomNav.setItemTextColor(csl);

        //[-----BOTTOM_NAV_COLOR-----]

        //IF NOT PRO, TINT PREMIUM DRAWABLES
        if (!AppUtils.getBooleanPref("is_premium", false)) {
            final TextView btnPremium = binding.root.findViewById(R.id.btn_premium);

            // The button is only in the tree while the More screen is shown.
            if (btnPremium != null) {
                for (Drawable drawable : btnPremium.getCompoundDrawablesRelative()) {
                    if (drawable != null) {
                        drawable.setTint(primaryColor);
                    }
                }
            }
        }
    }

    /**
     * Does nothing, not even the visibility change, when onCreate found no NavHostFragment and
     * left navController null.
     */
    public final void navigateTo(int toId, int bottomNavVisibility) {
        if (navController != null) {
            final k graph = navController.g();
            graph.p(toId);
            navController.m(graph, null);
            binding.bottomNav.setVisibility(bottomNavVisibility);
        }
    }

    @Override
    public void showAppsFragment() {
        navigateTo(R.id.appsFragment, View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the saved theme is in place before any view is inflated.
        setTheme(AppUtils.getThemeResId());

        super.onCreate(savedInstanceState);

        //BIND VIEWS
        final View view = getLayoutInflater().inflate(R.layout.activity_primary, null, false);
        // missingId always names the view about to be checked, so the exception at the end names
        // the first missing one; for example, if the bottom bar exists but primary_container does
        // not, the message names primary_container.
        int missingId = R.id.bottom_navigation_view;
        final BottomNavigationView bottomNavView = view.findViewById(R.id.bottom_navigation_view);
        if (bottomNavView != null) {
            missingId = R.id.primary_container;
            final FragmentContainerView containerView = view.findViewById(R.id.primary_container);
            if (containerView != null) {
                final ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new MainActivityBinding(root, bottomNavView, containerView);
                setContentView(root);

                //SETUP UI
                final NavHostFragment host = (NavHostFragment) s().H(binding.fragmentContainer.getId());
                // Without the host, navigation setup and the splash are skipped, but the premium
                // check below still runs.
                if (host != null) {
                    navController = host.S0();
                    binding.bottomNav.setOnNavigationItemSelectedListener(new b.s.v.d_2(navController));
                    WeakReference<BottomNavigationView> weakReference = new WeakReference<>(binding.bottomNav);
                    navController.a(new e_2(weakReference, navController));
                    binding.bottomNav.setOnItemReselectedListener(NavReselectedListener.INSTANCE);

                    // The splash preference defaults to true, so the splash opens with the bar
                    // hidden unless false has been stored.
                    if (AppUtils.getBooleanPref("splash", true)) {
                        navigateTo(R.id.splashFragment, View.GONE);
                    }
                }

                //IS PRO USER?
                if (!AppUtils.getBooleanPref("is_premium", false)) {
                    // Non-premium users run PrimaryStartupTask on a new single-thread executor,
                    // given a handler bound to the main looper. The executor ends once the task has run.
                    final ExecutorService executor = Executors.newSingleThreadExecutor();
                    final Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new PrimaryStartupTask(this, handler));
                    executor.shutdown();
                } else {
                    // Premium branch: the helper is kept in billingClient so that onSkusLoaded and
                    // onDestroy can end its connection, and its listener is set before
                    // startConnection.
                    final BillingHelper helper = new BillingHelper(getApplicationContext(), getBase64Key());
                    helper.skus.addAll(Arrays.asList(AppDriverPackages.PACKAGE_NAMES));
                    helper.listener = billingListener;
                    helper.startConnection();
                    billingClient = helper;
                }
                // Success returns here; only a missing required view reaches the throw below.
                return;
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Field initializers run at construction, before onCreate, so this listener is already
     * non-null when it is handed to the helper. onResult and onError do nothing.
     */
    public final BillingListener billingListener = new BillingListener() {

        @Override
        public void onResult(PurchaseResult result) {

        }

        @Override
        public void onSkusLoaded(ArrayList<String> skusToRemove) {
            // Only an empty list clears is_premium, after which the next onCreate takes the
            // non-premium startup path; a non-empty list leaves the preference as it is.
            if (skusToRemove.isEmpty()) {
                AppUtils.putBooleanPref("is_premium", false);
            }

            // The connection closes once SKUs arrive; onDestroy may call endConnection again on
            // the same helper.
            if (billingClient != null) {
                billingClient.endConnection();
            }
        }

        @Override
        public void onError(String message) {
        }
    };

    @Override
    public void onBackPressed() {
        //[-----SHOW_RATE_DIALOG-----]
        if (binding.bottomNav.getSelectedItemId() == R.id.appsFragment && AppUtils.getBooleanPref("rating", true)) {
            long now = System.currentTimeMillis();
            // Without the store or the key, the start time is Long.MAX_VALUE, which makes the
            // difference negative, so no dialog appears. For example, with a first start at T, a
            // back press at T + 43,199,999 ms leaves normally, while one at T + 43,200,000 ms
            // shows the dialog.
            long appFirstLaunch = AppUtils.prefs != null ? AppUtils.prefs.getLong("first_start_time", Long.MAX_VALUE) : Long.MAX_VALUE;

            // 12 hours after the first start
            if (now - appFirstLaunch >= 43200000L) {
                final c.c.b.d.o.b_2 dialogBuilder = new c.c.b.d.o.b_2(this);
                dialogBuilder.a.c = R.drawable.ic_rate;
                dialogBuilder.l(R.string.primary_activity_rate_this_app);
                dialogBuilder.i(R.string.primary_activity_rate_msg);
                dialogBuilder.k(R.string.common_okay, new RateAppClickListener(this));
                dialogBuilder.j(R.string.primary_activity_rate_never, new RateNeverClickListener(this));
                dialogBuilder.h();

                // Returning skips super.onBackPressed, so the activity stays open while the dialog
                // is shown.
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        //RECREATE END_USER_CHANGED SOMETHING
        if (App.needsRefresh) {
            // Cleared before recoloring so one request leads to one full recolor. This branch
            // takes priority over applyThemeOnResume, and applyTheme clears that flag too.
            App.needsRefresh = false;
            applyTheme();

            //APPLY NIGHT MODE
            final int ripple;
            // Night mode passes false to setLightStatusAndNavBars and picks the dark ripple;
            // otherwise it passes true and picks the light ripple.
            if (AppUtils.getBooleanPref("night_mode", false)) {
                AppUtils.setLightStatusAndNavBars(getWindow(), false);
                ripple = R.drawable.ripple_effect_dark;
            } else {
                AppUtils.setLightStatusAndNavBars(getWindow(), true);
                ripple = R.drawable.ripple_effect_light;
            }

            //APPLY COLORS
            final int bg = c.c.b.d.a_2.l(binding.root, R.attr.attr_background);
            final int bottomColor = c.c.b.d.a_2.l(binding.root, R.attr.attr_bottom_nav_background);

            //BOTTOM_NAV/WINDOW COLOR
            binding.bottomNav.setBackgroundColor(bottomColor);
            getWindow().setStatusBarColor(bg);
            getWindow().setNavigationBarColor(bottomColor);

            binding.root.setBackgroundColor(bg);

            //SETUP COLORS FOR MORE FRAGMENT
            final ArrayList<TextView> textViews = new ArrayList<>();

            // findViewById returns null for views not in the current tree, and the loop below
            // skips those.
            textViews.add(binding.root.findViewById(R.id.tools_title_more));
            textViews.add(binding.root.findViewById(R.id.more_btn_feedback));
            textViews.add(binding.root.findViewById(R.id.more_btn_faq));
            textViews.add(binding.root.findViewById(R.id.btn_rate_app));
            textViews.add(binding.root.findViewById(R.id.btn_otherapps));

            if (!AppUtils.getBooleanPref("is_premium", false)) {
                // The premium button is listed only for non-premium users, matching applyTheme,
                // which tints its drawables only in that case.
                textViews.add(binding.root.findViewById(R.id.btn_premium));
            }

            textViews.add(binding.root.findViewById(R.id.btn_about));
            textViews.add(binding.root.findViewById(R.id.btn_settings));
            textViews.add(binding.root.findViewById(R.id.btn_support));

            for (TextView v : textViews) {
                if (v != null) {
                    v.setTextColor(c.c.b.d.a_2.l(binding.root, R.attr.attr_primary_text));

                    if (v.getId() != R.id.tools_title_more) {
                        v.setBackgroundResource(ripple);
                    }

                    // The premium button is left out of icon tinting so it keeps the primaryColor
                    // tint that applyTheme gave it above.
                    if (v.getId() != R.id.btn_premium) {
                        for (Drawable drawable : v.getCompoundDrawablesRelative()) {
                            if (drawable != null) {
                                drawable.setTint(c.c.b.d.a_2.l(binding.root, R.attr.attr_icon));
                            }
                        }
                    }
                }
            }

            final ArrayList<View> dividers = new ArrayList<>();

            dividers.add(binding.root.findViewById(R.id.divider1));
            dividers.add(binding.root.findViewById(R.id.divider2));
            dividers.add(binding.root.findViewById(R.id.divider3));
            dividers.add(binding.root.findViewById(R.id.divider4));
            dividers.add(binding.root.findViewById(R.id.divider5));
            dividers.add(binding.root.findViewById(R.id.divider6));
            dividers.add(binding.root.findViewById(R.id.divider7));
            dividers.add(binding.root.findViewById(R.id.divider8));

            // Like the text views, dividers not in the current tree are skipped.
            for (View divider : dividers) {
                if (divider != null) {
                    divider.setBackgroundColor(c.c.b.d.a_2.l(binding.root, R.attr.attr_divider));
                }
            }
        } else if (App.applyThemeOnResume) {
            applyTheme();
        }
    }

    @Override
    public void onDestroy() {
        if (App.clearCacheOnExit) {
            // Cleared first so each request deletes the cache at most once. Any exception from the
            // deletion is swallowed, so the billing connection still ends and super.onDestroy
            // still runs.
            App.clearCacheOnExit = false;

            final Context context = getApplicationContext();
            try {
                AppUtils.deleteRecursively(context.getExternalCacheDir());
            } catch (Exception ignored) {
            }
        }

        if (billingClient != null) {
            billingClient.endConnection();
        }

        super.onDestroy();
    }
}
