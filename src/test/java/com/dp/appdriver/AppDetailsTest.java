/*
 * Robolectric tests of the app details screen. setUp writes is_premium into fresh preferences and
 * installs com.ex.alpha, labelled Alpha, with fixed size, times, activities, permissions and icon.
 * open starts SecondaryActivity on the appInfo route, takes the AppDetails fragment and passes its
 * executor to Fixture.settle. Each test then clicks through the screen, its actions sheet or its
 * menu, and checks texts, the latest dialog and the intents the shadow activity recorded.
 */
package com.dp.appdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dp.appdriver.activities.SecondaryActivity;
import com.dp.appdriver.fragments.AppDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsTest {

    /**
     * Package name of the fake app; the launch, settings, uninstall and store intents are all
     * checked against it.
     */
    private static final String PKG = "com.ex.alpha";
    private final Context context = RuntimeEnvironment.getApplication();
    private PackageInfo info;
    /**
     * Set by open and replaced on each call; recorded intents, menu clicks and finishing are read
     * from it, so open must run first.
     */
    private SecondaryActivity activity;

    @Before
    public void setUp() throws Exception {
        // Preferences are reset, then commit writes is_premium synchronously, so the value is
        // stored before any screen reads it.
        Fixture.freshPrefs().edit().putBoolean("is_premium", true).commit();
        // The 5_000 passed here later shows as "5.00 KB" in the size row, and the time shows as
        // the install date.
        info = Fixture.install(PKG, "Alpha", false, 5_000, 1_600_000_000_000L);
        info.lastUpdateTime = 1_650_000_000_000L;
        // Location 0 is expected as "Авто"; installLocationLabels covers 1 and 2.
        info.installLocation = 0;
        info.applicationInfo.icon = R.drawable.ic_launcher;
        // Two activities, one directly in the package and one in a ui subpackage, feed the
        // Activities list test.
        info.activities = new ActivityInfo[]{activity("com.ex.alpha.ui.MainActivity"), activity("com.ex.alpha.Help")};
        // The calendar and location permissions are dangerous, INTERNET is normal, and the custom
        // one is unknown to the platform.
        info.requestedPermissions = new String[]{"android.permission.READ_CALENDAR",
                "android.permission.WRITE_CALENDAR", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.INTERNET", "com.ex.alpha.permission.CUSTOM"};
        reinstall();
        // Resolves PKG's ic_launcher resource to an 8x8 bitmap drawable, so looking up that icon
        // for PKG finds a drawable.
        shadowOf(context.getPackageManager()).addDrawableResolution(PKG, R.drawable.ic_launcher,
                new BitmapDrawable(context.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Installs the current state of info again and calls Fixture.launchable for PKG; tests that
     * edit info call this before open.
     */
    private void reinstall() {
        shadowOf(context.getPackageManager()).installPackage(info);
        Fixture.launchable(PKG);
    }

    private static ActivityInfo activity(String name) {
        ActivityInfo activity = new ActivityInfo();
        activity.name = name;
        activity.packageName = PKG;
        return activity;
    }

    /**
     * Each call builds and sets up a new SecondaryActivity and stores it in activity; the extras
     * root=appInfo and appInfo=PKG pick the details screen and its package.
     */
    private AppDetails open() throws Exception {
        Intent intent = new Intent(context, SecondaryActivity.class).putExtra("root", "appInfo").putExtra("appInfo", PKG);
        activity = Robolectric.buildActivity(SecondaryActivity.class, intent).setup().get();
        AppDetails details = (AppDetails) Fixture.current(activity, R.id.secondary_container);
        // Tests read the screen only after the fragment's executor has been passed through
        // Fixture.settle here.
        Fixture.settle(details.executor);
        return details;
    }

    /**
     * Reads a TextView's text by id. A missing id throws NullPointerException and any other view
     * type throws ClassCastException, and either fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the actions sheet and taps one of its rows. */
    private static void action(AppDetails details, int id) {
        details.binding.launchManageButton.performClick();
        // The sheet is taken as the latest dialog, so no other dialog may open between the two
        // clicks.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Every header row is checked against setUp, ending with the App info toolbar title.
     */
    @Test
    public void showsTheAppsDetails() throws Exception {
        View root = open().binding.root;
        assertEquals("Alpha", text(root, R.id.appinfo_label));
        assertEquals(PKG, text(root, R.id.appinfo_package));
        assertEquals("Версия: 1.0", text(root, R.id.appinfo_version));
        assertEquals(AppUtilsDates.format(1_600_000_000_000L), text(root, R.id.appinfo_install_date));
        assertEquals(AppUtilsDates.format(1_650_000_000_000L), text(root, R.id.appinfo_last_update));
        assertEquals("Авто", text(root, R.id.appinfo_location));
        // 5_000 bytes divided by 1000 gives 5.00, so the size counts 1000 bytes per KB; the cache
        // test's 200 bytes giving "0.20 KB" agrees.
        assertEquals("5.00 KB", text(root, R.id.size_view));
        assertEquals("App info", activity.getActionBar().getTitle().toString());
    }

    /** The dates as the details screen writes them. */
    private static final class AppUtilsDates {
        /**
         * Calls app.util.AppUtils.formatDate with the "MMMM dd, yyyy" pattern, so the expected
         * dates follow that method's output rather than a fixed string.
         */
        static String format(long time) {
            return app.util.AppUtils.formatDate(time, "MMMM dd, yyyy");
        }
    }

    @Test
    public void installLocationLabels() throws Exception {
        // Each value needs reinstall and then a fresh open, which builds a new activity: 1 is
        // expected as "Телефон" and 2 as "SD Card".
        info.installLocation = 1;
        reinstall();
        assertEquals("Телефон", text(open().binding.root, R.id.appinfo_location));
        info.installLocation = 2;
        reinstall();
        assertEquals("SD Card", text(open().binding.root, R.id.appinfo_location));
    }

    @Test
    public void withoutUsageAccessTheUsageButtonLeadsToItsSettings() throws Exception {
        // With the usage op ignored, the button stays visible; button1 is the dialog's positive
        // button, which must start the usage-access settings.
        Fixture.usageAccess(AppOpsManager.MODE_IGNORED);
        AppDetails details = open();
        assertEquals(View.VISIBLE, details.binding.btnUsage.getVisibility());
        details.binding.btnUsage.performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void withUsageAccessShowsAppDataAndCacheSizes() throws Exception {
        Fixture.usageAccess(AppOpsManager.MODE_ALLOWED);
        StorageManager storage = context.getSystemService(StorageManager.class);
        StorageVolume volume = new org.robolectric.shadows.StorageVolumeBuilder(
                "primary", new File("/storage/emulated/0"), "Internal", Process.myUserHandle(), "mounted").build();
        shadowOf(storage).addStorageVolume(volume);
        StorageStats stats = new StorageStats();
        // StorageStats has no public setters, so its byte counts are set by reflection.
        ReflectionHelpers.setField(stats, "codeBytes", 3_000L);
        ReflectionHelpers.setField(stats, "dataBytes", 9_000L);
        ReflectionHelpers.setField(stats, "cacheBytes", 200L);
        shadowOf(context.getSystemService(StorageStatsManager.class))
                .addStorageStats(UUID.fromString(volume.getUuid()), PKG, Process.myUserHandle(), stats);

        AppDetails details = open();
        Fixture.idle();
        // Code 3_000, cache 200 and data 9_000 bytes read as 3.00, 0.20 and 9.00 KB; the code size
        // takes the place of setUp's 5_000 in the size row.
        assertEquals("3.00 KB", text(details.binding.root, R.id.size_view));
        assertEquals("0.20 KB", text(details.binding.root, R.id.cache_view));
        assertEquals("9.00 KB", text(details.binding.root, R.id.data_view));
        assertEquals(View.GONE, details.binding.btnUsage.getVisibility());
    }

    @Test
    public void menuOpensTheSystemAppInfo() throws Exception {
        open();
        // The settings item must open the system app details screen with a package: URI for PKG.
        shadowOf(activity).clickMenuItem(R.id.mn_settings);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:" + PKG), settings.getData());
    }

    @Test
    public void launchStartsTheApp() throws Exception {
        action(open(), R.id.btn_launch);
        assertEquals(PKG, shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void shareSendsACopyOfTheApk() throws Exception {
        AppDetails details = open();
        // The executor is settled again after the tap, before the sent intent is read.
        action(details, R.id.btn_share);
        Fixture.settle(details.executor);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's authority is the app's own package name, so the file is served through
        // the app's content provider.
        assertEquals("com.dp.appdriver", uri.getAuthority());
        // The copy is named from the label and version, "Alpha (1.0).apk", is placed in the
        // external cache, and is 5_000 bytes, the size from setUp.
        assertEquals(5_000, new File(context.getExternalCacheDir(), "Alpha (1.0).apk").length());
        assertTrue(App.clearCacheOnExit);
    }

    @Test
    public void backupWritesTheApkToThePickedFolder() throws Exception {
        // folder is static, so it is set before the provider is created and before the screen
        // writes the backup.
        AppsTabTest.FolderProvider.folder = new File(context.getCacheDir(), "picked");
        AppsTabTest.FolderProvider.folder.mkdirs();
        Robolectric.setupContentProvider(AppsTabTest.FolderProvider.class, "test.documents");
        AppDetails details = open();
        action(details, R.id.btn_backup);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        // The picker result is replayed as RESULT_OK with a tree URI for the provider's root, as
        // if that folder had been chosen.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri("test.documents", "root")));
        Fixture.settle(details.executor);

        File[] saved = AppsTabTest.FolderProvider.folder.listFiles();
        assertEquals(1, saved.length);
        assertEquals(5_000, saved[0].length());
        assertEquals(context.getString(R.string.sheet_extract_completed),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.sheet_extract_title));
    }

    @Test
    public void uninstallSuccessClosesTheScreenWithItsSheet() throws Exception {
        AppDetails details = open();
        action(details, R.id.btn_uninstall);
        ShadowActivity.IntentForResult delete = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Uri.parse("package:" + PKG), delete.intent.getData());
        shadowOf(activity).receiveResult(delete.intent, Activity.RESULT_OK, null);

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.app_details_uninstall_completed), text(sheet.getWindow().getDecorView(), R.id.sheet_title));
        sheet.findViewById(R.id.sheet_btn_close).performClick();
        Fixture.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uninstallCancelledShowsTheFailureAndStays() throws Exception {
        AppDetails details = open();
        action(details, R.id.btn_uninstall);
        ShadowActivity.IntentForResult delete = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result shows the failed title, and closing that sheet leaves the activity
        // running.
        shadowOf(activity).receiveResult(delete.intent, Activity.RESULT_CANCELED, null);

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.app_details_uninstall_failed), text(sheet.getWindow().getDecorView(), R.id.sheet_title));
        sheet.findViewById(R.id.sheet_btn_close).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void updateOpensTheStorePage() throws Exception {
        action(open(), R.id.btn_update);
        assertEquals(Uri.parse("market://details?id=" + PKG), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void shortcutIsPinnedForTheApp() throws Exception {
        ShortcutManager shortcuts = context.getSystemService(ShortcutManager.class);
        // Pinning is reported as supported, and PKG is given an adaptive icon made of two 108x108
        // bitmap layers before the shortcut row is tapped.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        Drawable layer = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(108, 108, Bitmap.Config.ARGB_8888));
        shadowOf(context.getPackageManager()).setUnbadgedApplicationIcon(PKG, new AdaptiveIconDrawable(layer, layer));
        action(open(), R.id.btn_shortcut);
        assertEquals(1, shortcuts.getPinnedShortcuts().size());
        assertEquals("Alpha", shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());
    }

    @Test
    public void shortcutUnsupportedSaysSo() throws Exception {
        shadowOf(context.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
        action(open(), R.id.btn_shortcut);
        assertEquals(context.getString(R.string.app_details_shortcut_sorry),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.sheet_title));
    }

    @Test
    public void activitiesListsTheAppsActivities() throws Exception {
        AppDetails details = open();
        details.binding.activitiesButton.performClick();
        Fixture.idle();
        View screen = Fixture.current(activity, R.id.secondary_container).view;
        // From the two activities in setUp, the list reads Help, Main, MainActivity, in this
        // order.
        assertEquals(Arrays.asList("Help", "Main", "MainActivity"), Fixture.texts(screen, R.id.activities_name));
        assertEquals("Activities", activity.getActionBar().getTitle().toString());
    }

    @Test
    public void upGoesBackToTheDetailsThenLeaves() throws Exception {
        open().binding.activitiesButton.performClick();
        // The first Up returns to appDetailsFragment and the activity stays open; the second Up
        // finishes it.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(R.id.appDetailsFragment, Fixture.nav(activity, R.id.secondary_container).e().m);
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void servicesListsTheAppsServicesOrSaysThereAreNone() throws Exception {
        AppDetails details = open();
        details.binding.servicesButton.performClick();
        View screen = Fixture.current(activity, R.id.secondary_container).view;
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView10).getVisibility());

        ServiceInfo service = new ServiceInfo();
        service.name = "com.ex.alpha.sync.SyncService";
        service.packageName = PKG;
        // After one service is added and the screen is opened again, the empty text is GONE and
        // the list contains the part after the last dot, SyncService.
        info.services = new ServiceInfo[]{service};
        reinstall();
        details = open();
        details.binding.servicesButton.performClick();
        screen = Fixture.current(activity, R.id.secondary_container).view;
        assertEquals(View.GONE, screen.findViewById(R.id.textView10).getVisibility());
        assertTrue(Fixture.texts(screen, R.id.activities_name).contains("SyncService"));
    }

    @Test
    public void permissionsAreGroupedDangerousNormalUnknown() throws Exception {
        AppDetails details = open();
        details.binding.permissionsButton.performClick();
        Fixture.idle();
        View screen = Fixture.current(activity, R.id.secondary_container).view;
        // Titles cover the group headers and the permission rows; removing the empty titles
        // requires Fixture.texts to return a mutable list.
        List<String> titles = Fixture.texts(screen, android.R.id.title);
        titles.removeIf(String::isEmpty);
        // Both calendar permissions collapse into one Календарь row, and the custom permission
        // shows only its last segment, CUSTOM.
        assertEquals(Arrays.asList("Опасные разрешения", "Календарь", "Местоположение",
                "Обычные разрешения", "Интернет", "Неизвестные разрешения", "CUSTOM"), titles);
    }
}
