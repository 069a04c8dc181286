/*
 * Builds a screen that lists service class names passed in through a Bundle and, for non-premium
 * users, shows a banner ad. Z inflates the layout, checks that each required view exists, and
 * wraps them in a GroupRecyclerBinding. It then splits each fully qualified name into a short name
 * and a package part, sorts the items and hands them to a RecyclerView adapter. When an ad is made
 * it is kept in adBanner, so a0, j0 and p0 can destroy, pause and resume it; the context stored by
 * S feeds the layout manager and the ad.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.n.b.m;

import app.ads.AdContainer;
import app.binding.GroupRecyclerBinding;
import app.list.adapter.ActivityItem;
import app.list.adapter.ActivityListAdapter;
import app.sort.ActivityItemNameComparator;
import com.dp.appdriver.R;

import java.util.ArrayList;
import java.util.Collections;
import app.util.AppUtils;

public class Services extends m {

    public GroupRecyclerBinding binding;
    public Context context;
    public AdContainer adBanner;

    @Override
    public View Z(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_services, container, false);
        // missingId is set before each lookup, so if one returns null the exception at the end
        // names that view.
        int missingId = R.id.imageView4;
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView4);
        if (imageView != null) {
            missingId = R.id.services_banner;
            RelativeLayout bannerLayout = (RelativeLayout) view.findViewById(R.id.services_banner);
            if (bannerLayout != null) {
                missingId = R.id.services_empty_view;
                Group emptyGroup = (Group) view.findViewById(R.id.services_empty_view);
                if (emptyGroup != null) {
                    missingId = R.id.services_recycler_view;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.services_recycler_view);
                    if (recyclerView != null) {
                        missingId = R.id.textView10;
                        TextView textView = (TextView) view.findViewById(R.id.textView10);
                        if (textView != null) {
                            // Reached only when every lookup succeeded; the inflated root is cast
                            // to ConstraintLayout for the binding.
                            binding = new GroupRecyclerBinding((ConstraintLayout) view, imageView, bannerLayout,
                                    emptyGroup, recyclerView, textView);

                            // With no bundle, the list and the ad are both skipped and the
                            // inflated layout is returned as is.
                            Bundle bundle = this.q;
                            if (bundle != null) {
                                ArrayList<String> serviceNames = bundle.getStringArrayList("services");

                                // An empty list only makes the empty-state group visible; the
                                // recycler view gets no adapter or layout manager.
                                if (serviceNames.isEmpty()) {
                                    binding.emptyGroup.setVisibility(View.VISIBLE);
                                } else {
                                    ArrayList<ActivityItem> list = new ArrayList<>();
                                    for (String serviceName : serviceNames) {
                                        // The split is at the last dot: "com.example.SyncService"
                                        // gives name "SyncService" and description "com.example".
                                        // A name with no dot yields -1 and is dropped.
                                        int delimiter = serviceName.lastIndexOf(".");
                                        if (delimiter != -1) {
                                            ActivityItem item = new ActivityItem();
                                            item.name = serviceName.substring(delimiter + 1);
                                            item.description = serviceName.substring(0, delimiter);

                                            list.add(item);
                                        }
                                    }

                                    // Sorting runs after all items are built, so the shown order
                                    // follows ActivityItemNameComparator, not the bundle order.
                                    Collections.sort(list, new ActivityItemNameComparator());
                                    binding.recyclerView.setHasFixedSize(true);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                    binding.recyclerView.setLayoutManager(layoutManager);
                                    ActivityListAdapter adapter = new ActivityListAdapter(list);
                                    binding.recyclerView.setAdapter(adapter);
                                }

                                // An ad is made only when the premium pref is false and the bundle
                                // holds a unit id. Otherwise adBanner stays null, which the null
                                // checks in a0, j0 and p0 allow for.
                                if (!AppUtils.getBooleanPref("is_premium", false)) {
                                    String unitId = bundle.getString("unit_id");
                                    if (unitId != null) {
                                        AdContainer container1 = new AdContainer(context);
                                        // The banner layout is given to the container before
                                        // loadAd is called.
                                        container1.container = binding.bannerLayout;
                                        container1.adView.setAdUnitId(unitId);
                                        container1.loadAd();
                                        this.adBanner = container1;
                                    }
                                }
                            }

                            return binding.rootView;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId holds that view's id, reported by
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void a0() {
        // Destroys the ad, if one was made, and drops the binding so the fragment no longer holds
        // the view objects.
        O = true;
        if (adBanner != null) {
            adBanner.destroy();
        }
        binding = null;
    }

    @Override
    public void b0() {
        O = true;
        // Clears the context that S stored.
        context = null;
    }

    @Override
    public void j0() {
        O = true;
        if (adBanner != null) {
            // Pauses the ad only if Z created one.
            adBanner.pause();
        }
    }

    @Override
    public void p0() {
        O = true;
        if (adBanner != null) {
            // Resumes the ad only if Z created one.
            adBanner.resume();
        }
    }

    @Override
    public void S(Context context) {
        super.S(context);
        // Kept for Z, which needs it for the LinearLayoutManager and the AdContainer.
        this.context = context;
    }
}
