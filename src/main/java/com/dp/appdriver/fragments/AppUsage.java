/*
 * Shows per-app usage in a list with a period selector and a sort sheet. Z inflates the layout
 * into an AppUsageBinding, builds an AppUsageAdapter over usageItems, starts the first load and
 * registers the period listener. loadUsageData empties usageItems, shows the progress bar and
 * hands a UsageStatsTask to a single background executor. Choosing the sort item in h0 opens a
 * sheet whose done button goes to AppUsageSortClickListener, and selectedSortIndex decides which
 * option starts checked. When the is_premium preference is false a banner ad is loaded, and a0, j0
 * and p0 destroy, pause and resume it.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.n.b.m;

import app.ads.AdContainer;
import app.actions.AppUsageRadioListener;
import app.actions.AppUsageSortClickListener;
import app.actions.UsageStatsTask;
import app.binding.AppUsageBinding;
import app.binding.SheetRadioBinding;
import app.list.adapter.AppUsageAdapter;
import app.list.adapter.AppUsageItem;

import com.dp.appdriver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import app.util.AppUtils;

public class AppUsage extends m implements AppUsageAdapter.AppUsageClickListener {

    public static final int DEFAULT_SORT = 0;

    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so usage loads queue up and run strictly one after another.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ArrayList<AppUsageItem> usageItems = new ArrayList<>();
    /**
     * Used as a child index into the sort sheet's RadioGroup, so it must stay below that group's
     * child count.
     */
    public int selectedSortIndex = 1;
    public int selectedPeriod = 1;
    public AppUsageBinding binding;
    public AppUsageAdapter adapter;
    /**
     * Set only when ads are shown, so it stays null for premium users, and each use below checks
     * for null first.
     */
    public AdContainer adManager;
    public Context context;

    /**
     * Native method that supplies the ad unit ID given to the banner.
     */
    public final native String getUnitId();

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public boolean h0(MenuItem item) {
        // Any other item returns false with no side effects; the sort item also ends in false once
        // the sheet is shown.
        if (item.getItemId() != R.id.mn_sort) return false;
        View sheetView = LayoutInflater.from(context).inflate(R.layout.sheet_appusgae_sort, null, false);
        // missingId tracks the ID looked up last, so the exception below names the first view
        // missing from the sheet layout; all six views are required.
        int missingId = R.id.sb_data_usage;
        MaterialRadioButton dataUsage = (MaterialRadioButton) sheetView.findViewById(missingId);
        if (dataUsage != null) {
            missingId = R.id.sb_launch;
            MaterialRadioButton launch = (MaterialRadioButton) sheetView.findViewById(missingId);
            if (launch != null) {
                missingId = R.id.sb_name;
                MaterialRadioButton name = (MaterialRadioButton) sheetView.findViewById(missingId);
                if (name != null) {
                    missingId = R.id.sb_screen_time;
                    MaterialRadioButton screenTime = (MaterialRadioButton) sheetView.findViewById(missingId);
                    if (screenTime != null) {
                        missingId = R.id.sheet_done;
                        MaterialButton done = (MaterialButton) sheetView.findViewById(missingId);
                        if (done != null) {
                            missingId = R.id.sort_radio;
                            RadioGroup sortRadio = (RadioGroup) sheetView.findViewById(missingId);
                            if (sortRadio != null) {
                                LinearLayout sheetRoot = (LinearLayout) sheetView;
                                // Bundles the sheet views so the done listener can read which
                                // option was chosen.
                                SheetRadioBinding sheetBinding = new SheetRadioBinding(sheetRoot,
                                        dataUsage, launch, name, screenTime, done, sortRadio);
                                c.c.b.d.i.d_2 sheet = new c.c.b.d.i.d_2(context);
                                sheet.setContentView(sheetRoot);
                                // Pre-checks the option at selectedSortIndex; with the starting
                                // value 1 this is the second child of sort_radio.
                                sortRadio.check(sortRadio.getChildAt(selectedSortIndex).getId());
                                sheet.show();
                                // The listener receives the sheet as well as its views, so
                                // pressing done can act on both.
                                done.setOnClickListener(new AppUsageSortClickListener(this, sheetBinding, sheet));
                                return false;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(sheetView.getResources().getResourceName(missingId)));
    }

    @Override
    public void Y(Menu menu, MenuInflater inflater) {
        // Inflates menu_appusages, whose mn_sort item h0 responds to.
        inflater.inflate(R.menu.menu_appusages, menu);
    }

    private View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_app_usage, container, false);
        // Same lookup chain as in h0: six views must exist, and the exception names whichever ID
        // was being looked up when one came back null.
        int missingId = R.id.appusage_banner;
        RelativeLayout banner = (RelativeLayout) view.findViewById(missingId);
        if (banner != null) {
            missingId = R.id.au_loading;
            LinearProgressIndicator progress = (LinearProgressIndicator) view.findViewById(missingId);
            if (progress != null) {
                missingId = R.id.au_recycler_view;
                RecyclerView list = (RecyclerView) view.findViewById(missingId);
                if (list != null) {
                    missingId = R.id.radioGroup;
                    RadioGroup periodGroup = (RadioGroup) view.findViewById(missingId);
                    if (periodGroup != null) {
                        missingId = R.id.radio_seven_days;
                        RadioButton sevenDays = (RadioButton) view.findViewById(missingId);
                        if (sevenDays != null) {
                            missingId = R.id.radio_today;
                            RadioButton today = (RadioButton) view.findViewById(missingId);
                            if (today != null) {
                                binding = new AppUsageBinding((ConstraintLayout) view, banner, progress, list,
                                        periodGroup, sevenDays, today);
                                // enables the options menu
                                K0(true);
                                // Uses the context set in S, which therefore has to run first.
                                binding.list.setLayoutManager(new LinearLayoutManager(context));
                                // The adapter is built once over usageItems; later loads clear and
                                // refill that list and only notify the adapter instead of creating
                                // a new one.
                                adapter = new AppUsageAdapter(usageItems, this);
                                binding.list.setHasFixedSize(true);
                                binding.list.setAdapter(adapter);
                                // Must follow the adapter and binding assignments, because
                                // loadUsageData notifies the adapter and shows binding.progress.
                                loadUsageData();
                                binding.periodGroup.setOnCheckedChangeListener(new AppUsageRadioListener(this));

                                // The preference defaults to false, so ads load whenever
                                // is_premium has never been stored; premium users leave adManager
                                // null.
                                if (!AppUtils.getBooleanPref("is_premium", false)) {
                                    AdContainer ads = new AdContainer(context);
                                    ads.container = binding.container;
                                    // The unit ID from the native method is set on the ad view
                                    // before loadAd is called.
                                    String unitId = getUnitId();
                                    ads.adView.setAdUnitId(unitId);
                                    ads.loadAd();
                                    adManager = ads;
                                }
                                return binding.root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void a0() {
        O = true;
        // The ad is torn down only if one was created; binding is then cleared, so later reads of
        // binding see null.
        if (adManager != null) adManager.destroy();
        binding = null;
    }

    @Override
    public void b0() {
        O = true;
        // Clears the context set in S; h0 inflates the sort sheet from this field.
        context = null;
    }

    @Override
    public void S(Context context) {
        super.S(context);
        this.context = context;
    }

    @Override
    public void j0() {
        O = true;
        // Pausing reaches the ad only when one was created.
        if (adManager != null) adManager.pause();
    }

    @Override
    public void p0() {
        O = true;
        // Resuming reaches the ad only when one was created.
        if (adManager != null) adManager.resume();
    }

    public final void loadUsageData() {
        // Clearing and notifying first empties the list on screen before the new task is queued,
        // and the progress bar is shown while it runs.
        usageItems.clear();
        // notify the adapter that its data changed
        adapter.a.b();
        binding.progress.setVisibility(View.VISIBLE);
        executor.execute(new UsageStatsTask(this));
    }
}
