/*
 * Robolectric tests of the More tab and the screens it opens in SecondaryActivity: feedback mail,
 * FAQ and changelog, store and licence links, the premium and support purchase screens, and the
 * appearance settings. A screen is opened by starting SecondaryActivity with a "root" extra and
 * reading the view of the fragment current in its navigation container. Purchase tests wait
 * through the local settle helper before asserting. The After hook empties the static
 * owned-purchase list. Theme tests pause and resume the main activity to see changes made on
 * another screen.
 */
package com.dp.appdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.billing.ServiceUnavailableNotifier;
import app.util.AppUtils;

import com.android.billingclient.api.Purchase;
import com.dp.appdriver.activities.PrimaryActivity;
import com.dp.appdriver.activities.SecondaryActivity;
import com.dp.appdriver.fragments.AppsFragment;
import com.dp.appdriver.fragments.Premium;
import com.dp.appdriver.fragments.Support;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;
    /**
     * Assigned by open(). Helpers that use it must run after a screen was opened.
     */
    private SecondaryActivity screen;

    @Before
    public void setUp() {
        prefs = Fixture.freshPrefs();
        prefs.edit().putBoolean("splash", false).commit();
    }

    @After
    public void emptyStore() {
        // The list is static, so a purchase added by one test would otherwise still be owned in
        // the next.
        c.a.a.a.d_2.owned.clear();
    }

    private PrimaryActivity moreTab() {
        PrimaryActivity activity = Robolectric.buildActivity(PrimaryActivity.class).setup().get();
        Fixture.idle();
        // Clicking the tab item switches the bottom navigation to the More screen, whose rows the
        // tests click next.
        activity.findViewById(R.id.moreFragment).performClick();
        return activity;
    }

    private View open(String root) {
        // The "root" extra chooses which screen SecondaryActivity shows first.
        screen = Robolectric.buildActivity(SecondaryActivity.class,
                new Intent(context, SecondaryActivity.class).putExtra("root", root)).setup().get();
        Fixture.idle();
        return Fixture.current(screen, R.id.secondary_container).view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String toolbarTitle() {
        // Throws NullPointerException if the screen has no action bar.
        return screen.getActionBar().getTitle().toString();
    }

    @Test
    public void moreRowsOpenTheirScreensAndTheStorePage() {
        PrimaryActivity activity = moreTab();
        int[] rows = {R.id.more_btn_feedback, R.id.more_btn_faq, R.id.btn_otherapps, R.id.btn_premium,
                R.id.btn_about, R.id.btn_settings, R.id.btn_support};
        // Parallel to rows: the row at index i must start SecondaryActivity with roots[i], so both
        // arrays need the same order and length.
        String[] roots = {"feedback", "faq", "other_apps", "premium", "about", "settings", "support"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(roots[i], shadowOf(activity).getNextStartedActivity().getStringExtra("root"));
        }
        // The rate row does not open a screen. It opens a store page for this app's package.
        activity.findViewById(R.id.btn_rate_app).performClick();
        assertEquals(Uri.parse("market://details?id=com.dp.appdriver"), shadowOf(activity).getNextStartedActivity().getData());
    }

    private void mailApp() {
        ComponentName mail = new ComponentName("com.ex.mail", "com.ex.mail.Compose");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(mail);
        // Implicit activity intents only resolve to filters with CATEGORY_DEFAULT, and the mailto
        // scheme is needed to match a SENDTO mail URI.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(mail, filter);
    }

    @Test
    public void feedbackChecksSubjectThenMessageThenSendsTheMail() throws Exception {
        mailApp();
        View root = open("feedback");
        EditText subject = root.findViewById(R.id.feedback_subject);
        EditText message = root.findViewById(R.id.feedback_message);
        // Subject is validated before message. With both empty, only the subject gets an error.
        shadowOf(screen).clickMenuItem(R.id.mn_send);
        assertEquals("Required", subject.getError().toString());
        assertNull(message.getError());

        subject.setText("Hello");
        shadowOf(screen).clickMenuItem(R.id.mn_send);
        assertEquals("Required", message.getError().toString());

        message.setText("It works");
        shadowOf(screen).clickMenuItem(R.id.mn_send);
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is the message, a blank line, then a dashed separator followed by the
        // attachment text shown on the screen.
        assertTrue(body.startsWith("It works\n\n----"));
        assertTrue(body.contains(text(root, R.id.feedback_attachments)));
    }

    @Test
    public void feedbackWithoutAMailAppSendsNothing() {
        // No mail app is registered here, so sending must not start any activity.
        View root = open("feedback");
        ((EditText) root.findViewById(R.id.feedback_subject)).setText("Hello");
        ((EditText) root.findViewById(R.id.feedback_message)).setText("It works");
        shadowOf(screen).clickMenuItem(R.id.mn_send);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void faqAndChangelogShowTheirTexts() {
        View faq = open("faq");
        assertEquals("FAQ", toolbarTitle());
        // View.NO_ID collects every TextView without an id, which is how the FAQ texts are found.
        assertTrue(Fixture.texts(faq, View.NO_ID).contains(context.getString(R.string.faq_q_backup)));

        View about = open("about");
        about.findViewById(R.id.btn_changelog).performClick();
        // The navigation destination must be the changelog after the button is pressed.
        assertEquals(R.id.changelog, Fixture.nav(screen, R.id.secondary_container).e().m);
        View changelog = Fixture.current(screen, R.id.secondary_container).view;
        assertTrue(Fixture.texts(changelog, View.NO_ID).contains(context.getString(R.string.changelog_body)));
    }

    @Test
    public void otherAppsOpenTheirStorePages() {
        View root = open("other_apps");
        root.findViewById(R.id.btn_appkiller).performClick();
        // Each row opens the store page of a different package.
        assertEquals(Uri.parse("market://details?id=com.dp.appkiller"), shadowOf(screen).getNextStartedActivity().getData());
        root.findViewById(R.id.btn_autoclose).performClick();
        assertEquals(Uri.parse("market://details?id=com.dp.autoclose"), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void aboutLinksToPolicyAndLicences() {
        View about = open("about");
        about.findViewById(R.id.btn_privacy_policy).performClick();
        assertEquals(Uri.parse("https://policy-site.example/policy"), shadowOf(screen).getNextStartedActivity().getData());
        about.findViewById(R.id.btn_opensource).performClick();
        // The licences screen replaces the about screen in the same container, so its view is
        // fetched again.
        View licences = Fixture.current(screen, R.id.secondary_container).view;
        licences.findViewById(R.id.btn_freepik).performClick();
        assertEquals(Uri.parse("https://www.freepik.com"), shadowOf(screen).getNextStartedActivity().getData());
        licences.findViewById(R.id.btn_shimmer).performClick();
        assertEquals(Uri.parse("https://github.com/mike14u/shimmer-recyclerview-x"), shadowOf(screen).getNextStartedActivity().getData());
    }

    private Premium premium() throws Exception {
        open("premium");
        // The fragment is read before settling, because settle needs its billingHelper.
        Premium premium = (Premium) Fixture.current(screen, R.id.secondary_container);
        settle(premium.billingHelper);
        return premium;
    }

    /** Lets the billing stand-in answer. */
    private static void settle(app.billing.BillingHelper helper) throws Exception {
        // The main looper is drained before waiting on the client's executor.
        Fixture.idle();
        c.a.a.a.d_2 client = (c.a.a.a.d_2) helper.billingClient;
        if (client.q != null) {
            Fixture.settle(client.q);
        }
    }

    @Test
    public void premiumShowsThreePagesWithTheirIndicator() throws Exception {
        Premium premium = premium();
        com.google.android.material.tabs.TabLayout tabs = premium.binding.tabLayout;
        assertEquals(3, tabs.getTabCount());
        // The test checks both directions: selecting a tab moves the pager, and moving the pager
        // selects the tab.
        tabs.g(2).a();
        assertEquals(2, premium.binding.viewPager.getCurrentItem());
        premium.binding.viewPager.setCurrentItem(1, true);
        assertEquals(1, tabs.getSelectedTab().getPosition());
    }

    @Test
    public void buyingPremiumEndsUnpaid() throws Exception {
        Premium premium = premium();
        premium.binding.actionButton.performClick();
        // A purchase that is never paid leaves premium off, shows no dialog, clears the listener
        // and keeps the buy label on the button.
        settle(premium.billingHelper);
        assertFalse(prefs.getBoolean("is_premium", false));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(premium.billingHelper.purchaseListener);
        assertEquals(context.getString(R.string.premium_buy), premium.binding.actionButton.getText().toString());
    }

    @Test
    public void anOwnedPurchaseThatFailsTheSignatureCheckRestoresNothing() throws Exception {
        // An owned purchase is seeded before the screen opens, but its signature fails the check,
        // so the screen still offers to buy.
        c.a.a.a.d_2.owned.add(new Purchase("{\"productId\":\"app_driver_premium\",\"purchaseToken\":\"t\"}", "c2ln"));
        Premium premium = premium();
        assertEquals(context.getString(R.string.premium_buy), premium.binding.actionButton.getText().toString());
        assertFalse(prefs.getBoolean("is_premium", false));
    }

    @Test
    public void restoreShowsTheResultAndRestartsWithPro() throws Exception {
        Premium premium = premium();
        // Reporting the premium SKU as loaded makes the action button restore premium at once
        // instead of buying.
        premium.purchaseListener.onSkusLoaded(new ArrayList<>(Arrays.asList("app_driver_premium")));
        premium.binding.actionButton.performClick();
        assertTrue(prefs.getBoolean("is_premium", false));
        // Confirming the dialog restarts PrimaryActivity with the "apply_pro" action and finishes
        // this screen.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrimaryActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("apply_pro", restart.getAction());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void serviceUnavailableToastsItsMessage() throws Exception {
        Premium premium = premium();
        // The notifier is run directly, and the test only checks the start of the toast text.
        new ServiceUnavailableNotifier(premium.billingHelper, "app_driver_premium").run();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("В данный момент услуга недоступна"));
    }

    @Test
    public void signatureThatCannotBeCheckedIsAnInvalidPurchase() throws Exception {
        Premium premium = premium();
        c.a.a.a.g ok = new c.a.a.a.g();
        // The SKU is added so the purchase refers to a known product and reaches the signature
        // check.
        premium.billingHelper.skus.add("app_driver_premium");
        new app.billing.PurchaseVerifier(premium.billingHelper).onPurchasesUpdated(ok, Arrays.asList(
                new Purchase("{\"productId\":\"app_driver_premium\",\"purchaseToken\":\"t\"}", "c2ln")));
        // The toast is shown through the main thread, so the looper must run before it can be
        // read.
        Fixture.idle();
        assertEquals("Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("is_premium", false));
    }

    @Test
    public void supportRowsStartUnpaidPurchasesAndOwnedOnesSayThanks() throws Exception {
        open("support");
        Support support = (Support) Fixture.current(screen, R.id.secondary_container);
        settle(support.billingClient);
        // The first row starts a purchase, which ends without payment.
        support.binding.rowOne.performClick();
        settle(support.billingClient);
        assertFalse(prefs.getBoolean("is_premium", false));

        // Only the row whose product is reported owned switches to the thank-you text. The second
        // row keeps its normal label.
        support.purchaseListener.onSkusLoaded(new ArrayList<>(Arrays.asList("app_driver_good")));
        assertEquals(context.getString(R.string.support_thank_you_for_your_support), support.binding.labelOne.getText().toString());
        assertNotEquals(context.getString(R.string.support_thank_you_for_your_support), support.binding.labelTwo.getText().toString());
    }

    private int backgroundOf(View view) {
        // Throws ClassCastException if the background is not a plain colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void darkModeRecoloursTheOpenScreenAndTheTabsOnReturn() {
        ActivityController<PrimaryActivity> main = Robolectric.buildActivity(PrimaryActivity.class).setup();
        Fixture.idle();
        main.get().findViewById(R.id.moreFragment).performClick();
        View settings = open("settings");
        // The setting flips night mode and repaints the open settings screen at once.
        settings.findViewById(R.id.btn_dark_mode).performClick();
        assertTrue(prefs.getBoolean("night_mode", false));
        assertEquals(context.getColor(R.color.dark_background), backgroundOf(settings));

        // The main activity only picks up the change on resume, so it is paused and resumed. With
        // colour 0, the theme is Dark Yellow.
        main.pause().resume();
        assertEquals(context.getColor(R.color.dark_card), backgroundOf(main.get().findViewById(R.id.bottom_navigation_view)));
        assertEquals(R.style.Theme_Dark_Yellow, AppUtils.getThemeResId());

        // Back on another tab, the More screen's rows are not in the tree.
        main.get().findViewById(R.id.appsFragment).performClick();
        // The second toggle turns night mode off again, and the next resume brings back the light
        // background.
        settings.findViewById(R.id.btn_dark_mode).performClick();
        main.pause().resume();
        assertEquals(context.getColor(R.color.light_background), backgroundOf(main.get().findViewById(R.id.bottom_navigation_view)));
    }

    @Test
    public void accentColourIsStoredAndTintsTheScreenAndTheTabsOnReturn() {
        ActivityController<PrimaryActivity> main = Robolectric.buildActivity(PrimaryActivity.class).setup();
        Fixture.idle();
        main.get().findViewById(R.id.moreFragment).performClick();
        View settings = open("settings");
        // The swatch index stored is zero-based, so the third swatch stores 2, which maps to blue.
        settings.findViewById(R.id.color_3).performClick();
        assertEquals(2, prefs.getInt("color", 0));
        int blue = context.getColor(R.color.color_blue);
        assertEquals(blue, ((TextView) settings.findViewById(R.id.title_appearance)).getCurrentTextColor());
        // The flag marks that the tabs must be recoloured, and the next resume clears it.
        assertTrue(App.applyThemeOnResume);
        assertEquals(R.style.Theme_Light_BLUE, AppUtils.getThemeResId());

        main.pause().resume();
        TextView moreTab = main.get().findViewById(R.id.moreFragment);
        // The checked state of the More tab item uses the accent colour.
        assertEquals(blue, moreTab.getTextColors().getColorForState(new int[]{android.R.attr.state_checked}, 0));
        assertFalse(App.applyThemeOnResume);
    }

    @Test
    public void themeFollowsNightModeAndColour() {
        // Array index equals the stored "color" value. Values 4 and 5 both map to the orange
        // themes.
        int[] light = {R.style.Theme_Light_Yellow, R.style.Theme_Light_PINK, R.style.Theme_Light_BLUE,
                R.style.Theme_Light_GREEN, R.style.Theme_Light_ORANGE, R.style.Theme_Light_ORANGE};
        int[] dark = {R.style.Theme_Dark_Yellow, R.style.Theme_Dark_PINK, R.style.Theme_Dark_BLUE,
                R.style.Theme_Dark_GREEN, R.style.Theme_Dark_ORANGE, R.style.Theme_Dark_ORANGE};
        for (int color = 0; color < light.length; color++) {
            // Night mode is reset on each pass, so each colour is checked in light mode before
            // dark mode.
            prefs.edit().putInt("color", color).putBoolean("night_mode", false).commit();
            assertEquals(light[color], AppUtils.getThemeResId());
            prefs.edit().putBoolean("night_mode", true).commit();
            assertEquals(dark[color], AppUtils.getThemeResId());
        }
    }

    @Test
    public void hidingAppDriverTakesEffectOnTheNextListLoad() throws Exception {
        View settings = open("settings");
        settings.findViewById(R.id.btn_hide).performClick();
        // The button flips "hide_appdriver", which now reads false.
        assertFalse(prefs.getBoolean("hide_appdriver", true));

        // Only a new activity reloads the list, so the app's own label is expected only after this
        // load.
        PrimaryActivity activity = Robolectric.buildActivity(PrimaryActivity.class).setup().get();
        Fixture.idle();
        AppsFragment apps = (AppsFragment) Fixture.current(activity, R.id.primary_container);
        Fixture.settle(apps.backgroundExecutor);
        assertTrue(Fixture.texts(apps.binding.recyclerView, R.id.app_label).contains("AppDriver"));
    }
}
