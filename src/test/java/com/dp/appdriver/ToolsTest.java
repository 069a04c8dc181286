/*
 * Robolectric checks of the tools tab and the tools SecondaryActivity opens. They cover settings
 * shortcuts, the resource monitor and its viewer, the memory cleaner with optimize, and app usage.
 * setUp writes fresh prefs with splash off and premium on and installs three fake apps. open
 * builds SecondaryActivity for a root extra and stores it in screen, which rows, viewer and the
 * navigation checks then read. viewer opens the monitor, clicks a tile and returns the rows as
 * "tag=value". Tests that load data off the main thread wait on the fragment's executor through
 * Fixture.settle before asserting.
 */
package com.dp.appdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.dp.appdriver.activities.PrimaryActivity;
import com.dp.appdriver.activities.SecondaryActivity;
import com.dp.appdriver.fragments.AppUsage;
import com.dp.appdriver.fragments.MemoryCleaner;
import com.dp.appdriver.fragments.ResourceViewer;
import com.dp.appdriver.fragments.ToolsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private SecondaryActivity screen;

    @Before
    public void setUp() throws Exception {
        // splash is off so PrimaryActivity starts on its tabs instead of the splash pages, where
        // the bottom navigation is hidden.
        Fixture.freshPrefs().edit().putBoolean("splash", false).putBoolean("is_premium", true).commit();
        Fixture.install("com.ex.alpha", "Alpha", false, 5_000, 3_000);
        Fixture.install("com.ex.beta", "beta", true, 1_000, 1_000);
        Fixture.install("com.ex.gamma", "Gamma", false, 10_000, 2_000);
    }

    private ToolsFragment tools(PrimaryActivity activity) {
        // Clicks the bottom-navigation item with the tools destination id, then reads the fragment
        // now shown in the primary container.
        activity.findViewById(R.id.toolsFragment).performClick();
        return (ToolsFragment) Fixture.current(activity, R.id.primary_container);
    }

    private PrimaryActivity primary() {
        PrimaryActivity activity = Robolectric.buildActivity(PrimaryActivity.class).setup().get();
        // Lets the start-up navigation finish before a test clicks anything.
        Fixture.idle();
        return activity;
    }

    private b.n.b.m open(String root) {
        Intent intent = new Intent(context, SecondaryActivity.class).putExtra("root", root);
        // The activity is kept in screen because later helpers and asserts read its container and
        // navigation.
        screen = Robolectric.buildActivity(SecondaryActivity.class, intent).setup().get();
        return Fixture.current(screen, R.id.secondary_container);
    }

    private List<String> rows(int tagOrValueId) {
        // Reads the current fragment's view on each call, since navigation may have replaced it.
        return Fixture.texts(Fixture.current(screen, R.id.secondary_container).view, tagOrValueId);
    }

    /** Opens a resource viewer tile and returns its rows as "tag=value". */
    private List<String> viewer(int tileId) {
        View monitor = open("resource_monitor").view;
        // Robolectric's activities are not associated with a display, as a device's are.
        ReflectionHelpers.setField(screen.getBaseContext(), "mContextType",
                ReflectionHelpers.getStaticField(screen.getBaseContext().getClass(), "CONTEXT_TYPE_DISPLAY_CONTEXT"));
        // The click happens after the context is marked as a display context.
        monitor.findViewById(tileId).performClick();
        Fixture.idle();
        return rows();
    }

    /** The viewer's rows as "tag=value". */
    private List<String> rows() {
        List<String> tags = rows(R.id.resource_tag);
        List<String> values = rows(R.id.resource_value);
        List<String> pairs = new ArrayList<>();
        // Tags and values are paired by index. A value list shorter than the tag list throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < tags.size(); i++) {
            pairs.add(tags.get(i) + "=" + values.get(i));
        }
        return pairs;
    }

    @Test
    public void settingsRowsStartTheirSettingsScreens() {
        PrimaryActivity activity = primary();
        View root = tools(activity).binding.scrollView;
        int[] rows = {R.id.btn_app_info, R.id.btn_usage_access, R.id.btn_device_info, R.id.btn_battery,
                R.id.btn_accessibility, R.id.btn_data_usage, R.id.btn_storage, R.id.btn_sound};
        String[] actions = {Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS, Settings.ACTION_USAGE_ACCESS_SETTINGS,
                Settings.ACTION_DEVICE_INFO_SETTINGS, Intent.ACTION_POWER_USAGE_SUMMARY,
                Settings.ACTION_ACCESSIBILITY_SETTINGS, Settings.ACTION_DATA_USAGE_SETTINGS,
                Settings.ACTION_INTERNAL_STORAGE_SETTINGS, Settings.ACTION_SOUND_SETTINGS};
        // Each row must start exactly the action at the same index. getNextStartedActivity
        // consumes one intent per click.
        for (int i = 0; i < rows.length; i++) {
            root.findViewById(rows[i]).performClick();
            assertEquals(actions[i], shadowOf(activity).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void settingsScreenThatNoAppHandlesShowsAToast() {
        PrimaryActivity activity = primary();
        // With checkActivities on, starting an intent that no activity resolves fails, and the
        // tool is expected to show its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tools(activity).binding.btnSound.performClick();
        assertEquals("Sorry! Can't open in this device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsOpenTheirToolsAndAskForUsageAccessFirst() throws Exception {
        PrimaryActivity activity = primary();
        ToolsFragment tools = tools(activity);
        // The resource monitor opens with no usage-access check.
        tools.binding.btnResourceMonitor.performClick();
        assertEquals("resource_monitor", shadowOf(activity).getNextStartedActivity().getStringExtra("root"));

        // With access denied, app usage shows a dialog, and its positive button leads to the
        // usage-access settings.
        Fixture.usageAccess(AppOpsManager.MODE_IGNORED);
        tools.binding.btnAppUsage.performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // With access allowed, the memory cleaner opens straight away.
        Fixture.usageAccess(AppOpsManager.MODE_ALLOWED);
        tools.binding.btnMemoryCleaner.performClick();
        assertEquals("memory_cleaner", shadowOf(activity).getNextStartedActivity().getStringExtra("root"));
    }

    @Test
    public void resourceMonitorShowsTheVersionAndOpensTheViewer() {
        View root = open("resource_monitor").view;
        assertEquals("Android " + Build.VERSION.RELEASE, ((TextView) root.findViewById(R.id.resource_label)).getText().toString());
        assertEquals("Версия SDK: " + Build.VERSION.SDK_INT, ((TextView) root.findViewById(R.id.resource_sdk_version)).getText().toString());
        root.findViewById(R.id.resource_ram).performClick();
        NavController nav = Fixture.nav(screen, R.id.secondary_container);
        assertEquals(R.id.resourceViewer, nav.e().m);
        // The viewer is expected to receive "RAM" as its type argument and to use it as the action
        // bar title.
        assertEquals("RAM", nav.d().args.getString("type"));
        assertEquals("RAM", screen.getActionBar().getTitle().toString());
    }

    @Test
    public void systemShowsUptimeAndPlayServicesOnly() throws Exception {
        // install returns the PackageInfo. The version is set on it and the package installed
        // again so the viewer sees "23.1".
        PackageInfo gms = Fixture.install("com.google.android.gms", "Google Play services", true, 10, 1);
        gms.versionName = "23.1";
        shadowOf(context.getPackageManager()).installPackage(gms);
        // 93 784 s is 86 400 s (1 day) plus 7 384 s. That is 7 200 s (2 h) plus 184 s (3 min 4 s),
        // which gives "1 days, 02:03:04".
        ShadowSystemClock.advanceBy(Duration.ofSeconds(93_784));
        List<String> rows = viewer(R.id.resource_system);
        assertTrue(rows.contains("System uptime=1 days, 02:03:04"));
        assertTrue(rows.contains("Google Play Service=23.1"));
        assertFalse(rows.toString().contains("Huawei"));
    }

    @Test
    public void batteryRowsFollowTheBroadcastWhileResumed() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200);
        // The viewer is opened first so its receiver is registered when the sticky broadcast
        // arrives.
        viewer(R.id.resource_battery);
        context.sendStickyBroadcast(battery);
        Fixture.idle();
        List<String> rows = rows();
        // Level 57 of scale 100 shows as 57%. Temperature 312 tenths of a degree shows as 31.2°C,
        // and voltage is shown unchanged in mV.
        assertEquals(Arrays.asList("Health=Хорошо", "Level=57%", "Power source=USB", "Status=Charging",
                "Technology=Li-ion", "Temperature=31.2°C", "Voltage=4200mV"), rows);

        ResourceViewer viewer = (ResourceViewer) Fixture.current(screen, R.id.secondary_container);
        viewer.j0();
        // After j0, no receiver is expected to be registered for the battery intent. After p0, a
        // new broadcast must update the level row again.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(battery).isEmpty());
        viewer.p0();
        context.sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_LEVEL, 58));
        Fixture.idle();
        // Index 1 is the Level row in the order asserted above.
        assertEquals("Level=58%", rows().get(1));
    }

    @Test
    public void ramAndStorageAreShownInGigabytes() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Shifting by 30 turns gigabytes into bytes: 4 GB total and 1 GB free, so 3 GB is shown as
        // used.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        assertEquals(Arrays.asList("Общий=4 GB", "Использовано=3 GB", "Доступно=1 GB"), viewer(R.id.resource_ram));

        // With the shadow's 4096-byte blocks, 262 144 blocks make 1 GB, and 131 072 free blocks
        // make 0.5 GB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262_144, 131_072, 131_072);
        // The heading row has an empty value. The decimal separator follows the default locale, so
        // the comma is swapped for it.
        assertEquals(Arrays.asList("Внутреннее хранилище=", "Общий=1 GB", "Использовано=0,5 GB".replace(',', dot()),
                "Доступно=0,5 GB".replace(',', dot())), viewer(R.id.resource_storage));
    }

    private static char dot() {
        return new java.text.DecimalFormatSymbols().getDecimalSeparator();
    }

    @Test
    public void deviceSocAndSensorsListWhatTheDeviceReports() {
        assertTrue(viewer(R.id.resource_device).contains("Brand=" + Build.BRAND));

        ConfigurationInfo gl = new ConfigurationInfo();
        // The upper 16 bits hold the major version and the lower 16 the minor, so 0x30002 reads as
        // 3.2.
        gl.reqGlEsVersion = 0x30002;
        shadowOf(context.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gl);
        List<String> soc = viewer(R.id.resource_soc);
        assertTrue(soc.contains("OpenGl ES=3.2"));
        assertTrue(soc.contains("Core=" + Runtime.getRuntime().availableProcessors()));

        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(light).setName("Light");
        Sensor gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(gyro).setName("Gyro");
        SensorManager sensors = context.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(light);
        shadowOf(sensors).addSensor(gyro);
        // Names are read back from the sensor list so the expected rows follow whatever order the
        // manager reports.
        List<Sensor> listed = sensors.getSensorList(Sensor.TYPE_ALL);
        assertEquals(Arrays.asList("Датчик-1=" + listed.get(0).getName(), "Датчик-2=" + listed.get(1).getName()),
                viewer(R.id.resource_sensors));
    }

    private void memory(long totalGb, long availGb) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = totalGb << 30;
        memory.availMem = availGb << 30;
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
    }

    private void used(String packageName, long time) {
        // One ACTIVITY_RESUMED event for the package at the given time.
        shadowOf(context.getSystemService(UsageStatsManager.class)).addEvent(ShadowUsageStatsManager.EventBuilder
                .buildEvent().setPackage(packageName).setTimeStamp(time)
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
    }

    private MemoryCleaner cleaner() throws Exception {
        MemoryCleaner cleaner = (MemoryCleaner) open("memory_cleaner");
        // After the executor settles, the main-looper clock advances 1.1 s so UI updates delayed
        // up to that long have run.
        Fixture.settle(cleaner.executor);
        ShadowLooper.idleMainLooper(1_100, java.util.concurrent.TimeUnit.MILLISECONDS);
        return cleaner;
    }

    @Test
    public void memoryCleanerShowsRamUseAndRecentlyUsedApps() throws Exception {
        // 8 GB total with 2 GB free is 6 GB used, which is 75%.
        memory(8, 2);
        long now = System.currentTimeMillis();
        used("com.ex.gamma", now - 60_000);
        used("com.ex.alpha", now - 50_000);
        used(context.getPackageName(), now - 40_000);
        // The app's own package and a package that is not installed are both used, yet neither is
        // expected in the list.
        used("com.ex.hidden", now - 30_000);
        View root = cleaner().binding.root;
        assertEquals("75", ((TextView) root.findViewById(R.id.ram_percent_view)).getText().toString());
        assertEquals("Использовано6GB/8GB", ((TextView) root.findViewById(R.id.ram_details)).getText().toString());
        assertEquals(Arrays.asList("Alpha", "Gamma"), Fixture.texts(root, R.id.cleaner_app_label));
    }

    @Test
    public void memoryCleanerListsNothingUsedSinceTheLastClean() throws Exception {
        memory(8, 2);
        used("com.ex.alpha", System.currentTimeMillis() - 50_000);
        // clean_time is 10 s ago, later than Alpha's use 50 s ago. No app is listed, and the empty
        // text shows instead.
        AppUtilsPrefs.cleanTime(System.currentTimeMillis() - 10_000);
        View root = cleaner().binding.root;
        assertTrue(Fixture.texts(root, R.id.cleaner_app_label).isEmpty());
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_text).getVisibility());
    }

    /** Writes clean_time as Optimize stores it. */
    private static final class AppUtilsPrefs {
        static void cleanTime(long time) {
            app.util.AppUtils.prefs.edit().putLong("clean_time", time).commit();
        }
    }

    @Test
    public void optimizeStopsEachAppAndReturnsAtOnceWithoutAnAd() throws Exception {
        // Premium is turned off before the cleaner opens.
        app.util.AppUtils.putBooleanPref("is_premium", false);
        memory(8, 2);
        long now = System.currentTimeMillis();
        used("com.ex.gamma", now - 60_000);
        used("com.ex.alpha", now - 50_000);
        MemoryCleaner cleaner = cleaner();
        cleaner.binding.fab.performClick();
        NavController nav = Fixture.nav(screen, R.id.secondary_container);
        assertEquals(R.id.optimize, nav.e().m);
        // Advances the main-looper clock half a second so the optimize screen finishes its work.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);

        View root = Fixture.current(screen, R.id.secondary_container).view;
        // The shadow keeps the last package passed to killBackgroundProcesses. Gamma is expected
        // last, after Alpha.
        assertEquals("com.ex.gamma", shadowOf(context.getSystemService(ActivityManager.class)).getBackgroundPackage());
        assertTrue(((TextView) root.findViewById(R.id.optimize_title)).getText().toString().matches("\\d+ MB Memory cleared"));
        // clean_time must have been written within five seconds of now.
        assertTrue(Math.abs(app.util.AppUtils.prefs.getLong("clean_time", 0) - System.currentTimeMillis()) < 5_000);
        View done = root.findViewById(R.id.optimize_done);
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        assertEquals(R.id.memoryCleaner, nav.e().m);
    }

    private void usage(String packageName, long foregroundMs, int launches) {
        long now = System.currentTimeMillis();
        UsageStats stats = ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                .setTotalTimeInForeground(foregroundMs).setFirstTimeStamp(now - 3_600_000).setLastTimeStamp(now - 1_000)
                .setLastTimeUsed(now - 1_000).build();
        // The launch count is written straight into the mLaunchCount field by reflection.
        ReflectionHelpers.setField(stats, "mLaunchCount", launches);
        shadowOf(context.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST, stats);
    }

    private AppUsage appUsage() throws Exception {
        // Alpha: 1 h in the foreground, 12 launches. Gamma: 30 min, 20 launches. beta: 5 s, 3
        // launches.
        usage("com.ex.alpha", 3_600_000, 12);
        usage("com.ex.gamma", 1_800_000, 20);
        usage("com.ex.beta", 5_000, 3);
        // uids come from the package manager so the network entries match the installed apps.
        int alpha = context.getPackageManager().getApplicationInfo("com.ex.alpha", 0).uid;
        int gamma = context.getPackageManager().getApplicationInfo("com.ex.gamma", 0).uid;
        // The stats service is installed before the fragment opens and queries it. Alpha received
        // 4 000 000 bytes and Gamma 8 000 000, and each sent 1 000 000.
        NetworkStatsService.install(new long[]{alpha, 4_000_000, 1_000_000}, new long[]{gamma, 8_000_000, 1_000_000});
        AppUsage usage = (AppUsage) open("app_usage");
        Fixture.settle(usage.executor);
        return usage;
    }

    @Test
    public void appUsageListsAppsByScreenTimeForEitherPeriod() throws Exception {
        AppUsage usage = appUsage();
        View root = usage.binding.root;
        // beta is expected to be absent, and Alpha's hour ranks it ahead of Gamma's 30 min.
        assertEquals(Arrays.asList("Alpha", "Gamma"), Fixture.texts(root, R.id.au_label));
        // 3 600 000 ms shows as one hour and zero minutes, and 1 800 000 ms as 30 minutes.
        assertEquals(Arrays.asList("1 час  0 мин", "30 мин"), Fixture.texts(root, R.id.au_times));

        root.findViewById(R.id.radio_seven_days).performClick();
        Fixture.settle(usage.executor);
        assertEquals(Arrays.asList("Alpha", "Gamma"), Fixture.texts(root, R.id.au_label));
    }

    @Test
    public void appUsageSortSheetReordersByEachKey() throws Exception {
        AppUsage usage = appUsage();
        int[] options = {R.id.sb_launch, R.id.sb_name, R.id.sb_data_usage};
        // By launches, Gamma's 20 beat Alpha's 12. By name, Alpha comes first. By data, Gamma's 8
        // 000 000 received bytes beat Alpha's 4 000 000.
        List<List<String>> orders = Arrays.asList(Arrays.asList("Gamma", "Alpha"), Arrays.asList("Alpha", "Gamma"),
                Arrays.asList("Gamma", "Alpha"));
        for (int i = 0; i < options.length; i++) {
            // Each pass reopens the sort sheet from the menu, picks one key, confirms, and waits
            // for the executor to reorder.
            shadowOf(screen).clickMenuItem(R.id.mn_sort);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(options[i]).performClick();
            sheet.findViewById(R.id.sheet_done).performClick();
            Fixture.settle(usage.executor);
            assertEquals(orders.get(i), Fixture.texts(usage.binding.root, R.id.au_label));
        }
    }

    @Test
    public void appUsageCardOpensTheAppsDetails() throws Exception {
        AppUsage usage = appUsage();
        // The first card is Alpha, given the screen-time order above.
        usage.binding.list.getChildAt(0).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("12 раз", ((TextView) dialog.findViewById(R.id.launched)).getText().toString());
        assertEquals("1 час  0 мин", ((TextView) dialog.findViewById(R.id.visible_time)).getText().toString());
        // 1 000 000 sent bytes show as "1.00 MB" and 4 000 000 received as "4.00 MB", so MB here
        // means 10^6 bytes.
        assertEquals("1.00 MB", ((TextView) dialog.findViewById(R.id.wifi_up)).getText().toString());
        assertEquals("4.00 MB", ((TextView) dialog.findViewById(R.id.wifi_down)).getText().toString());
    }
}
