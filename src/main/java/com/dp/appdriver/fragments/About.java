/*
 * Builds the about screen: the layout's six text views are looked up one at a time and wrapped in
 * an AboutBinding, two of them get hard-coded text, and clicks on three of them either navigate or
 * open a web page. Z must run before any click arrives, because onClick reads binding. S stores
 * the context that onClick later hands to AppUtils.openUrl. a0 clears binding and b0 clears
 * context, so onClick depends on both still being set.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.AboutBinding;
import com.dp.appdriver.R;

import b.n.b.m;
import app.util.AppUtils;

/**
 * Serves as the click listener for its own buttons, so onClick tells the sources apart by
 * comparing view references.
 */
public class About extends m implements View.OnClickListener {

    /**
     * Set in S and cleared in b0; onClick passes it to AppUtils.openUrl, so it has to be non-null
     * when the policy button is tapped.
     */
    public Context context;

    /**
     * Holds the looked-up views; it is null before Z has built it and again after a0.
     */
    public AboutBinding binding;

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without being attached to container because the third argument is
        // false; the returned root is attached by the caller.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // missingId is updated just before each lookup, so when any findViewById returns null the
        // chain drops to the throw with the ID that failed. For example, if btn_opensource is
        // absent, missingId was last set to R.id.btn_opensource and the message names it.
        int missingId = R.id.about_developer_view;
        TextView developerView = (TextView) view.findViewById(R.id.about_developer_view);
        if (developerView != null) {
            missingId = R.id.about_version_view;
            TextView versionView = (TextView) view.findViewById(R.id.about_version_view);
            if (versionView != null) {
                missingId = R.id.btn_changelog;
                TextView changelogButton = (TextView) view.findViewById(R.id.btn_changelog);
                if (changelogButton != null) {
                    missingId = R.id.btn_opensource;
                    TextView openSourceButton = (TextView) view.findViewById(R.id.btn_opensource);
                    if (openSourceButton != null) {
                        missingId = R.id.btn_privacy_policy;
                        TextView privacyPolicyButton = (TextView) view.findViewById(R.id.btn_privacy_policy);
                        if (privacyPolicyButton != null) {
                            missingId = R.id.textView6;
                            TextView appNameView = (TextView) view.findViewById(R.id.textView6);
                            if (appNameView != null) {

                                // The root is cast to ConstraintLayout, so the layout's top
                                // element must be one or a ClassCastException follows.
                                binding = new AboutBinding((ConstraintLayout) view, developerView, versionView,
                                        changelogButton, openSourceButton, privacyPolicyButton, appNameView);

                                // Hard-coded strings replace whatever text the layout gives the
                                // version and developer views.
                                versionView.setText("Версия: 1.1\n\nЛокализация: Alex Reed");
                                binding.developerText.setText("Разработчик: Jordan Blake");

                                // The app-name view gets no listener, so only these three views
                                // can reach onClick.
                                binding.changelogButton.setOnClickListener(this);
                                binding.openSourceButton.setOnClickListener(this);
                                binding.privacyPolicyButton.setOnClickListener(this);

                                return binding.root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the resource name of the last attempted ID
        // goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void a0() {
        super.a0();
        binding = null;
    }

    @Override
    public void b0() {
        super.b0();
        context = null;
    }

    @Override
    public void S(Context context) {
        super.S(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        NavController navController;
        int action;

        // Any click other than the first two buttons is treated as the privacy-policy button,
        // which holds because only three views register this listener.
        if (v == binding.changelogButton) {
            navController = NavHostFragment.R0(this);
            action = R.id.action_about_to_changelog;
        } else if (v == binding.openSourceButton) {
            navController = NavHostFragment.R0(this);
            action = R.id.action_about_to_openSourceLicense;
        } else {
            // Returns at once, so the navigation call below is not reached for the policy button.
            AppUtils.openUrl(context, "https://policy-site.example/policy");
            return;
        }

        // R.id.about is passed as the expected current destination and no argument bundle is sent.
        AppUtils.navigateIfOnDestination(navController, R.id.about, action, null);

    }
}
