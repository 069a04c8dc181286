/*
 * Turns the fully qualified class names passed in the bundle field q into a sorted list, showing
 * each entry as its simple name with its package as the description, and loads a banner ad when
 * the user is not premium. Z does all the setup and needs the context stored by S for the layout
 * manager and the ad. j0 and p0 forward pause and resume to the ad, a0 destroys it and drops the
 * binding, and b0 clears the context.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.ActivityItem;
import app.list.adapter.ActivityListAdapter;
import app.ads.AdContainer;
import app.binding.ListFragmentBinding;
import app.sort.ActivityItemNameComparator;
import com.dp.appdriver.R;

import b.n.b.m;

import java.util.ArrayList;
import java.util.Collections;
import app.util.AppUtils;

public class Activities extends m {

    /**
     * Set in S and cleared in b0; Z uses it for both the LinearLayoutManager and the AdContainer,
     * so S has to have run before Z.
     */
    public Context context;

    public ListFragmentBinding binding;

    /**
     * Remains null for premium users, when unit_id is absent, or when there is no bundle; each
     * lifecycle method checks it for null.
     */
    public AdContainer adManager;

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_activities, container, false);
        // missingId tracks the view being looked up, so the final throw reports the exact ID that
        // was not found.
        int missingId = R.id.activities_banner;
        RelativeLayout banner = (RelativeLayout) view.findViewById(R.id.activities_banner);
        if (banner != null) {
            missingId = R.id.activities_recycler_view;
            RecyclerView activitiesList = (RecyclerView) view.findViewById(R.id.activities_recycler_view);
            if (activitiesList != null) {

                binding = new ListFragmentBinding((ConstraintLayout) view, banner, activitiesList);

                // With no bundle, the list gets no adapter and no ad is loaded, but the root view
                // is still returned.
                Bundle bundle = this.q;

                if (bundle != null) {

                    ArrayList<String> activityNames = bundle.getStringArrayList("activities");

                    ArrayList<ActivityItem> activityList = new ArrayList<>();

                    for (String activityName : activityNames) {

                        // Splits at the last dot: "pkg.sub.MainActivity" gives the name
                        // "MainActivity" and the description "pkg.sub". Names without a dot are
                        // skipped, so the list can be shorter than the input.
                        int index = activityName.lastIndexOf(".");

                        if (index != -1) {

                            ActivityItem info = new ActivityItem();

                            info.name = activityName.substring(index + 1);
                            info.description = activityName.substring(0, index);

                            activityList.add(info);

                        }
                    }

                    // Sorted by ActivityItemNameComparator before the adapter receives the list,
                    // so rows appear in that order.
                    Collections.sort(activityList, new ActivityItemNameComparator());

                    RecyclerView recyclerView = binding.list;

                    // Declaring a fixed size lets RecyclerView skip relayout of itself when its
                    // adapter content changes.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(new ActivityListAdapter(activityList));

                    // The ad is skipped when the is_premium preference is true, which defaults to
                    // false, and when no unit_id was passed.
                    if (!AppUtils.getBooleanPref("is_premium", false)) {
                        String unitId = bundle.getString("unit_id");
                        if (unitId != null) {
                            AdContainer adManager = new AdContainer(context);
                            // The banner RelativeLayout from the binding becomes the ad's
                            // container before the load starts.
                            adManager.container = binding.container;
                            adManager.adView.setAdUnitId(unitId);
                            adManager.loadAd();
                            // Kept in the field so that a0, j0 and p0 can reach the same instance.
                            this.adManager = adManager;
                        }
                    }
                }

                return binding.root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void a0() {
        super.a0();
        // The ad is destroyed before the binding is released.
        if (adManager != null) adManager.destroy();
        binding = null;
    }

    @Override
    public void b0() {
        super.b0();
        context = null;
    }

    @Override
    public void j0() {
        super.j0();
        // Pause and resume are forwarded only when an ad was created.
        if (adManager != null) adManager.pause();
    }

    @Override
    public void p0() {
        super.p0();
        if (adManager != null) adManager.resume();
    }

    @Override
    public void S(Context context) {
        super.S(context);
        this.context = context;
    }

}
