/*
 * Menu screen that checks and wraps all of its layout's rows and dividers, then registers itself
 * as the one click listener for its eight rows. onClick works out which row was tapped. Seven rows
 * go through openSecondaryScreen, which puts a "root" name in a Bundle and asks
 * AppUtils.navigateIfOnDestination to follow the moreFragment-to-secondaryActivity action.
 * Non-premium users get a banner ad in moreBanner; premium users get no ad, and the premium row
 * and divider5 are hidden. The other overrides pause, resume and destroy the ad, drop the context
 * and clear the binding.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import b.n.b.m;

import app.ads.AdContainer;
import app.binding.MoreFragmentBinding;
import app.util.AppUtils;

/**
 * Menu screen: each row either opens a secondary screen by name or, for rate-app, hands the
 * package name to AppUtils.openMarketPage.
 */
public class MoreFragment extends m implements View.OnClickListener {

    /**
     * Non-null only from the end of Z until a0; onClick compares against its fields, so clicks are
     * handled only while the view exists.
     */
    public MoreFragmentBinding binding;
    /**
     * Saved in S and dropped in b0; Z uses it for the ad, and onClick uses it for the market page
     * and this app's package name.
     */
    public Context context;
    /**
     * Null for premium users; the lifecycle methods check it before each call.
     */
    public AdContainer bannerAd;

    @Override
    public void S(Context context) {
        super.S(context);
        this.context = context;
    }

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.dp.appdriver.R.layout.fragment_more, container, false);

        // Every required view must be present; the first missing one is reported by its resource name.
        MoreFragmentBinding inflated = null;
        // missingId always names the view being looked up, so if divider5 were absent the chain
        // would stop at that check and the exception would name R.id.divider5.
        int missingId = com.dp.appdriver.R.id.btn_about;
        TextView btnAbout = view.findViewById(com.dp.appdriver.R.id.btn_about);
        if (btnAbout != null) {
            missingId = com.dp.appdriver.R.id.btn_otherapps;
            TextView btnOtherApps = view.findViewById(com.dp.appdriver.R.id.btn_otherapps);
            if (btnOtherApps != null) {
                missingId = com.dp.appdriver.R.id.btn_premium;
                TextView btnPremium = view.findViewById(com.dp.appdriver.R.id.btn_premium);
                if (btnPremium != null) {
                    missingId = com.dp.appdriver.R.id.btn_rate_app;
                    TextView btnRateApp = view.findViewById(com.dp.appdriver.R.id.btn_rate_app);
                    if (btnRateApp != null) {
                        missingId = com.dp.appdriver.R.id.btn_settings;
                        TextView btnSettings = view.findViewById(com.dp.appdriver.R.id.btn_settings);
                        if (btnSettings != null) {
                            missingId = com.dp.appdriver.R.id.btn_support;
                            TextView btnSupport = view.findViewById(com.dp.appdriver.R.id.btn_support);
                            if (btnSupport != null) {
                                missingId = com.dp.appdriver.R.id.divider1;
                                View divider1 = view.findViewById(com.dp.appdriver.R.id.divider1);
                                if (divider1 != null) {
                                    missingId = com.dp.appdriver.R.id.divider2;
                                    View divider2 = view.findViewById(com.dp.appdriver.R.id.divider2);
                                    if (divider2 != null) {
                                        missingId = com.dp.appdriver.R.id.divider3;
                                        View divider3 = view.findViewById(com.dp.appdriver.R.id.divider3);
                                        if (divider3 != null) {
                                            missingId = com.dp.appdriver.R.id.divider4;
                                            View divider4 = view.findViewById(com.dp.appdriver.R.id.divider4);
                                            if (divider4 != null) {
                                                missingId = com.dp.appdriver.R.id.divider5;
                                                View divider5 = view.findViewById(com.dp.appdriver.R.id.divider5);
                                                if (divider5 != null) {
                                                    missingId = com.dp.appdriver.R.id.divider6;
                                                    View divider6 = view.findViewById(com.dp.appdriver.R.id.divider6);
                                                    if (divider6 != null) {
                                                        missingId = com.dp.appdriver.R.id.divider7;
                                                        View divider7 = view.findViewById(com.dp.appdriver.R.id.divider7);
                                                        if (divider7 != null) {
                                                            missingId = com.dp.appdriver.R.id.divider8;
                                                            View divider8 = view.findViewById(com.dp.appdriver.R.id.divider8);
                                                            if (divider8 != null) {
                                                                missingId = com.dp.appdriver.R.id.more_banner;
                                                                RelativeLayout moreBanner = view.findViewById(com.dp.appdriver.R.id.more_banner);
                                                                if (moreBanner != null) {
                                                                    missingId = com.dp.appdriver.R.id.more_btn_faq;
                                                                    TextView moreBtnFaq = view.findViewById(com.dp.appdriver.R.id.more_btn_faq);
                                                                    if (moreBtnFaq != null) {
                                                                        missingId = com.dp.appdriver.R.id.more_btn_feedback;
                                                                        TextView moreBtnFeedback = view.findViewById(com.dp.appdriver.R.id.more_btn_feedback);
                                                                        if (moreBtnFeedback != null) {
                                                                            missingId = com.dp.appdriver.R.id.tools_title_more;
                                                                            TextView toolsTitleMore = view.findViewById(com.dp.appdriver.R.id.tools_title_more);
                                                                            if (toolsTitleMore != null) {
                                                                                // The arguments follow the order in which the views
                                                                                // were found, after the root, which is cast to
                                                                                // ConstraintLayout and later returned as
                                                                                // binding.root.
                                                                                inflated = new MoreFragmentBinding((ConstraintLayout) view,
                                                                                        btnAbout, btnOtherApps, btnPremium, btnRateApp,
                                                                                        btnSettings, btnSupport, divider1, divider2,
                                                                                        divider3, divider4, divider5, divider6, divider7,
                                                                                        divider8, moreBanner, moreBtnFaq, moreBtnFeedback,
                                                                                        toolsTitleMore);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            // A null lookup anywhere in the chain leaves inflated null and ends up here, so Z
            // never returns a partly built binding.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;

        // All eight rows share this fragment as listener, and onClick tells them apart by
        // reference. The title and dividers get no listener.
        binding.feedbackButton.setOnClickListener(this);
        binding.faqButton.setOnClickListener(this);
        binding.rateAppButton.setOnClickListener(this);
        binding.otherAppsButton.setOnClickListener(this);
        binding.premiumButton.setOnClickListener(this);
        binding.aboutButton.setOnClickListener(this);
        binding.settingsButton.setOnClickListener(this);
        binding.supportButton.setOnClickListener(this);

        // Read once per view creation, so a change to the premium flag shows only after Z runs
        // again.
        if (!AppUtils.getBooleanPref("is_premium", false)) {
            bannerAd = new AdContainer(context);
            bannerAd.container = binding.moreBanner;
            bannerAd.adView.setAdUnitId(getUnitId());
            bannerAd.loadAd();
        } else {
            // GONE takes both views out of the layout, so the divider disappears along with its
            // row and the remaining rows close the gap.
            binding.premiumButton.setVisibility(View.GONE);
            binding.divider5.setVisibility(View.GONE);
        }

        return binding.root;
    }

    @Override
    public void j0() {
        O = true;
        // Skipped for premium users, whose bannerAd stays null.
        if (bannerAd != null) bannerAd.pause();
    }

    @Override
    public void p0() {
        O = true;
        // Resumes the same ad object that the pause call stopped, when one exists.
        if (bannerAd != null) bannerAd.resume();
    }

    @Override
    public void b0() {
        O = true;
        // Drops the context saved in S; onClick reads it for the rate-app row.
        context = null;
    }

    @Override
    public void a0() {
        O = true;
        // The ad lives inside binding.moreBanner, so it is destroyed first and the binding is
        // cleared after.
        if (bannerAd != null) bannerAd.destroy();
        binding = null;
    }

    /**
     * The "root" string tells the secondary screen what to show, e.g. "faq" for the FAQ row. The
     * navigation object comes from NavHostFragment.R0 for this fragment and is passed with the
     * moreFragment destination ID and the action ID.
     */
    public final void openSecondaryScreen(String rootName) {
        Bundle bundle = new Bundle();
        bundle.putString("root", rootName);
        AppUtils.navigateIfOnDestination(NavHostFragment.R0(this), com.dp.appdriver.R.id.moreFragment,
                com.dp.appdriver.R.id.action_moreFragment_to_secondaryActivity, bundle);
    }

    /**
     * Native code supplies the banner ad unit ID used in Z.
     */
    public final native String getUnitId();

    /**
     * Each check is a separate if that compares v by reference with one binding field. Because v
     * is a single view, at most one branch fires, and a view that matches none does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.feedbackButton) {
            openSecondaryScreen("feedback");
        }
        if (v == binding.faqButton) {
            openSecondaryScreen("faq");
        }
        if (v == binding.rateAppButton) {
            // The rate-app row does not navigate; it passes the context and this app's own package
            // name to AppUtils.openMarketPage.
            AppUtils.openMarketPage(context, context.getPackageName());
        }
        if (v == binding.otherAppsButton) {
            openSecondaryScreen("other_apps");
        }
        // A GONE view takes no clicks, so this branch fires only for non-premium users, whose
        // premium row stays visible.
        if (v == binding.premiumButton) {
            openSecondaryScreen("premium");
        }
        if (v == binding.aboutButton) {
            openSecondaryScreen("about");
        }
        if (v == binding.settingsButton) {
            openSecondaryScreen("settings");
        }
        if (v == binding.supportButton) {
            openSecondaryScreen("support");
        }
    }

}
