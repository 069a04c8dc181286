/*
 * Robolectric checks of the shortcut manager screen in SecondaryActivity. They cover picking an
 * app in AppSearch, pinning app, app-info and website shortcuts, the order of the validation
 * messages, the premium gate, and the widget broadcasts that open tools. setUp marks the user
 * premium, installs two fake apps, lets the ShortcutManager shadow accept pin requests, and opens
 * the activity with root "shortcut_manager". The screen field holds the current fragment's view
 * and is reassigned whenever navigation replaces that fragment. picker, pickAlpha and create chain
 * so that a test can build one shortcut in a few calls.
 */
package com.dp.appdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dp.appdriver.activities.SecondaryActivity;
import com.dp.appdriver.fragments.AppSearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShortcutManager shortcuts = context.getSystemService(ShortcutManager.class);
    private SecondaryActivity activity;
    private View screen;

    @Before
    public void setUp() throws Exception {
        // The premium flag is written before the activity is built.
        // withoutPremiumTheManagerOffersPremium flips it back later to test the gate.
        Fixture.freshPrefs().edit().putBoolean("is_premium", true).commit();
        Fixture.install("com.ex.alpha", "Alpha", false, 5_000, 3_000);
        Fixture.install("com.ex.gamma", "Gamma", false, 10_000, 2_000);
        // Without this, pin requests are refused and the manager shows the unsupported-launcher
        // dialog instead of pinning.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        activity = Robolectric.buildActivity(SecondaryActivity.class,
                new Intent(context, SecondaryActivity.class).putExtra("root", "shortcut_manager")).setup().get();
        screen = Fixture.current(activity, R.id.secondary_container).view;
    }

    private AppSearch picker() throws Exception {
        screen.findViewById(R.id.shortcut_app_selector).performClick();
        AppSearch picker = (AppSearch) Fixture.current(activity, R.id.secondary_container);
        // Waits for the picker's executor so the app list is loaded before rows are read or
        // clicked.
        Fixture.settle(picker.executor);
        return picker;
    }

    private void pickAlpha() throws Exception {
        AppSearch picker = picker();
        // Alpha's index in filteredItems picks the matching child row of the list. This relies on
        // every row being laid out as a child.
        picker.binding.list.getChildAt(picker.filteredItems.indexOf("com.ex.alpha")).performClick();
        Fixture.idle();
        // Choosing an app navigates back to the manager with a new view. The old screen reference
        // would point at a detached layout.
        screen = Fixture.current(activity, R.id.secondary_container).view;
    }

    private void label(String text) {
        ((EditText) screen.findViewById(R.id.shortcut_label)).setText(text);
    }

    private ShortcutInfo create() {
        screen.findViewById(R.id.shortcut_manager_fab).performClick();
        // Exactly one pinned shortcut is expected, so create can be used once per test.
        assertEquals(1, shortcuts.getPinnedShortcuts().size());
        return shortcuts.getPinnedShortcuts().get(0);
    }

    @Test
    public void pickerListsLaunchableAppsAndFiltersAsTheUserTypes() throws Exception {
        AppSearch picker = picker();
        List<String> all = Fixture.texts(picker.binding.list, R.id.shortcut_item_app_label);
        // Labels come sorted, and the app's own launcher entry, AppDriver, sits between the two
        // fake apps.
        assertEquals(Arrays.asList("Alpha", "AppDriver", "Gamma"), all);
        // "GAM" still matches Gamma, so the filter is expected to ignore case.
        picker.binding.searchInput.setText("GAM");
        assertEquals(Arrays.asList("Gamma"), Fixture.texts(picker.binding.list, R.id.shortcut_item_app_label));
        // Clicking the search icon is expected to bring back the full unfiltered list.
        picker.binding.icon.performClick();
        assertEquals(all, Fixture.texts(picker.binding.list, R.id.shortcut_item_app_label));
    }

    @Test
    public void appShortcutOpensThePickedApp() throws Exception {
        pickAlpha();
        assertEquals(R.id.shortcutManager, Fixture.nav(activity, R.id.secondary_container).e().m);
        assertEquals("Alpha", ((TextView) screen.findViewById(R.id.shortcut_selector_label)).getText().toString());
        label("My Alpha");
        ShortcutInfo shortcut = create();
        assertEquals("My Alpha", shortcut.getShortLabel().toString());
        assertEquals("com.ex.alpha", shortcut.getIntent().getComponent().getPackageName());
        assertEquals(Intent.ACTION_VIEW, shortcut.getIntent().getAction());
    }

    @Test
    public void appInfoShortcutOpensTheAppsSettings() throws Exception {
        // The radio and label are set before the pick. The assert on the short label shows they
        // survive the trip through the picker.
        screen.findViewById(R.id.radio_appinfo).performClick();
        label("Alpha settings");
        pickAlpha();
        ShortcutInfo shortcut = create();
        assertEquals("Alpha settings", shortcut.getShortLabel().toString());
        Intent intent = shortcut.getIntent();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals(Uri.parse("package:com.ex.alpha"), intent.getData());
    }

    @Test
    public void websiteShortcutOpensThePastedUrl() {
        screen.findViewById(R.id.radio_website).performClick();
        // The clipboard is filled before the paste button so the URL field receives exactly this
        // text.
        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("url", "https://example.org/page"));
        screen.findViewById(R.id.shortcut_paste).performClick();
        assertEquals("https://example.org/page", ((EditText) screen.findViewById(R.id.shortcut_url)).getText().toString());
        label("Example");
        Intent intent = create().getIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.org/page"), intent.getData());
    }

    private String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void eachCheckSaysWhatIsMissing() {
        // Each click fixes one missing piece before the next. Empty label gives a toast, and no
        // app gives a toast. An invalid URL gives a dialog. Pinning unsupported gives a dialog
        // too.
        screen.findViewById(R.id.shortcut_manager_fab).performClick();
        assertEquals("Please enter any label", ShadowToast.getTextOfLatestToast());

        label("Nothing");
        screen.findViewById(R.id.shortcut_manager_fab).performClick();
        assertEquals("Please select an app", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.radio_website).performClick();
        ((EditText) screen.findViewById(R.id.shortcut_url)).setText("not a url");
        screen.findViewById(R.id.shortcut_manager_fab).performClick();
        assertEquals(context.getString(R.string.shortcut_invalid_url_msg), dialogMessage());

        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false);
        // The URL is still invalid here, yet the launcher message is expected, so that check is
        // reported ahead of the URL one.
        screen.findViewById(R.id.shortcut_manager_fab).performClick();
        assertEquals(context.getString(R.string.shortcut_unsupported_launcher_msg), dialogMessage());
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());
    }

    @Test
    public void withoutPremiumTheManagerOffersPremium() {
        // The flag changes while the screen is open, so the premium check must read the pref at
        // click time.
        app.util.AppUtils.putBooleanPref("is_premium", false);
        label("Any");
        screen.findViewById(R.id.shortcut_manager_fab).performClick();
        assertEquals(context.getString(R.string.shortcut_premium_msg), dialogMessage());
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());
        // button1 is the dialog's positive button. It is expected to navigate to the premium
        // destination.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(R.id.premium, Fixture.nav(activity, R.id.secondary_container).e().m);
    }

    private Intent broadcast(String action) {
        // setPackage limits the broadcast to this app's receivers.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
        Fixture.idle();
        // getNextStartedActivity removes the intent it returns, so each call reads only the
        // activity started by this broadcast.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void widgetBroadcastsOpenTheirToolForPremiumUsers() throws Exception {
        assertEquals("memory_cleaner", broadcast("memory_cleaner").getStringExtra("root"));
        assertEquals("resource_monitor", broadcast("resource_monitor").getStringExtra("root"));
        // app_usage opens the tool only while usage access is allowed. Otherwise the usage-access
        // settings screen opens.
        Fixture.usageAccess(AppOpsManager.MODE_ALLOWED);
        assertEquals("app_usage", broadcast("app_usage").getStringExtra("root"));
        Fixture.usageAccess(AppOpsManager.MODE_IGNORED);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, broadcast("app_usage").getAction());

        app.util.AppUtils.putBooleanPref("is_premium", false);
        Intent opened = broadcast("memory_cleaner");
        // Without premium, any widget action opens SecondaryActivity at the premium root instead
        // of the tool.
        assertEquals(SecondaryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("premium", opened.getStringExtra("root"));
    }
}
