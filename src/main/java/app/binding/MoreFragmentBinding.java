/*
 * Holder for the More tab's views, set once and exposed through final fields. Each row is a
 * TextView, so each can take its own click listener, and moreBanner is a RelativeLayout container.
 * The constructor takes nineteen views by position, so every call must follow its order exactly.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the More tab: its title, the eight rows, the dividers between them and the banner
 * container.
 */
public final class MoreFragmentBinding {

    public final ConstraintLayout root;
    public final TextView aboutButton;
    public final TextView otherAppsButton;
    public final TextView premiumButton;
    public final TextView rateAppButton;
    public final TextView settingsButton;
    public final TextView supportButton;
    public final TextView faqButton;
    public final TextView feedbackButton;
    public final TextView titleText;
    public final View divider5;
    public final RelativeLayout moreBanner;

    /**
     * Arguments in the order of the view ids; only divider5 of the dividers is kept, as the only
     * one hidden with the premium row.
     */
    public MoreFragmentBinding(ConstraintLayout root, TextView btnAbout, TextView btnOtherApps, TextView btnPremium,
                               TextView btnRateApp, TextView btnSettings, TextView btnSupport, View divider1,
                               View divider2, View divider3, View divider4, View divider5, View divider6,
                               View divider7, View divider8, RelativeLayout moreBanner, TextView moreBtnFaq,
                               TextView moreBtnFeedback, TextView toolsTitleMore) {
        this.root = root;
        this.aboutButton = btnAbout;
        this.otherAppsButton = btnOtherApps;
        this.premiumButton = btnPremium;
        this.rateAppButton = btnRateApp;
        this.settingsButton = btnSettings;
        this.supportButton = btnSupport;
        // divider5 comes from the twelfth argument. All eight dividers share the View type, so a
        // call that is off by one still compiles and keeps the wrong divider.
        this.divider5 = divider5;
        this.moreBanner = moreBanner;
        // The FAQ, feedback and title views are the last three arguments, after moreBanner, even
        // though their fields are declared among the other rows.
        this.faqButton = moreBtnFaq;
        this.feedbackButton = moreBtnFeedback;
        this.titleText = toolsTitleMore;
    }
}
