/*
 * Shows a scrollable screen of two license rows, each a LinearLayout that gets its own click
 * listener built with this fragment. Z checks that both rows exist, wraps them with the ScrollView
 * root in a binding and returns that root. S keeps the context, b0 drops it and a0 clears the
 * binding.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import b.n.b.m;

import app.binding.OpenSourceLicenseBinding;
import app.actions.FreepikLinkClickListener;
import app.actions.GithubLinkClickListener;

public class OpenSourceLicense extends m {

    /**
     * Set at the end of Z and back to null in a0.
     */
    public OpenSourceLicenseBinding binding;
    public Context context;

    @Override
    public void S(Context context) {
        super.S(context);
        this.context = context;
    }

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.dp.appdriver.R.layout.fragment_open_source_license, container, false);

        // Every required view must be present; the first missing one is reported by its resource name.
        OpenSourceLicenseBinding inflated = null;
        // With only two required rows, missingId ends as the ID of whichever row is absent first.
        int missingId = com.dp.appdriver.R.id.btn_freepik;
        LinearLayout btnFreepik = view.findViewById(com.dp.appdriver.R.id.btn_freepik);
        if (btnFreepik != null) {
            missingId = com.dp.appdriver.R.id.btn_shimmer;
            LinearLayout btnShimmer = view.findViewById(com.dp.appdriver.R.id.btn_shimmer);
            if (btnShimmer != null) {
                // The root is cast to ScrollView, so a different root type fails with a
                // ClassCastException instead.
                inflated = new OpenSourceLicenseBinding((ScrollView) view, btnFreepik, btnShimmer);
            }
        }
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;

        binding.shimmerButton.setOnClickListener(new GithubLinkClickListener(this));
        binding.freepikButton.setOnClickListener(new FreepikLinkClickListener(this));

        // Z returns the same ScrollView that was passed to the binding.
        return binding.scrollView;
    }

    @Override
    public void b0() {
        O = true;
        context = null;
    }

    @Override
    public void a0() {
        O = true;
        binding = null;
    }

}
