/*
 * Robolectric tests of the apps tab in PrimaryActivity: the app list, filtering, sorting, search,
 * multi-selection, the batch share, backup and uninstall actions, and the rate prompt shown on
 * back. Every test starts from the four apps that setUp registers through Fixture. start() then
 * builds the activity, drains the main looper and waits on the fragment's backgroundExecutor, so
 * the list is loaded before any assertion. Rows are read back as the R.id.app_label texts in
 * layout order. Results from screens the app starts are fed back through the activity's
 * Robolectric shadow.
 */
package com.dp.appdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import com.dp.appdriver.activities.PrimaryActivity;
import com.dp.appdriver.fragments.AppsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppsTabTest {

    private SharedPreferences prefs;
    /**
     * Assigned by start(), so tests that press back or read started intents must call start()
     * first.
     */
    private PrimaryActivity activity;

    @Before
    public void setUp() throws Exception {
        // Preferences are written before any activity is built, so the first screen already reads
        // these values.
        prefs = Fixture.freshPrefs();
        prefs.edit().putBoolean("splash", false).commit();
        // Sizes and install times make each sort order distinct. By name the order is Alpha,
        // Delta, Gamma. By size it is Gamma 10000, Delta 7000, Alpha 5000, beta 1000. By first
        // install it is Delta 5000, Alpha 3000, Gamma 2000, beta 1000. beta is the only system app
        // and the only lowercase label.
        Fixture.install("com.ex.alpha", "Alpha", false, 5_000, 3_000);
        Fixture.install("com.ex.beta", "beta", true, 1_000, 1_000);
        Fixture.install("com.ex.gamma", "Gamma", false, 10_000, 2_000);
        Fixture.install("com.ex.delta", "Delta", false, 7_000, 5_000);
    }

    private AppsFragment start() throws Exception {
        // setup() takes the activity through create, start and resume, but the list loads on a
        // background thread, so the caller waits below.
        activity = Robolectric.buildActivity(PrimaryActivity.class).setup().get();
        Fixture.idle();
        // Waiting on the executor is only meaningful after the fragment exists, which is why
        // idle() comes first.
        AppsFragment apps = (AppsFragment) Fixture.current(activity, R.id.primary_container);
        Fixture.settle(apps.backgroundExecutor);
        return apps;
    }

    /**
     * Only rows the RecyclerView has actually laid out are returned.
     */
    private static List<String> rows(AppsFragment apps) {
        return Fixture.texts(apps.binding.recyclerView, R.id.app_label);
    }

    /**
     * The position is an index among the attached child views, which matches the adapter position
     * only while the list is unscrolled.
     */
    private static View row(AppsFragment apps, int position) {
        return apps.binding.recyclerView.getChildAt(position);
    }

    private static void select(AppsFragment apps, int... positions) {
        for (int position : positions) {
            // Clicking the icon rather than the row selects the app even when nothing is selected
            // yet.
            row(apps, position).findViewById(R.id.icon_view).performClick();
        }
    }

    @Test
    public void listShowsLaunchableUserAppsByName() throws Exception {
        AppsFragment apps = start();
        // beta is missing because it is flagged as a system app and system apps are hidden by
        // default.
        assertEquals(Arrays.asList("Alpha", "Delta", "Gamma"), rows(apps));
        assertEquals(View.GONE, apps.binding.emptyView.getVisibility());
    }

    @Test
    public void emptyViewShowsWhenBothKindsAreHidden() throws Exception {
        // Hiding user apps while "system_apps" is unset leaves neither kind visible.
        prefs.edit().putBoolean("user_apps", false).commit();
        AppsFragment apps = start();
        assertTrue(rows(apps).isEmpty());
        assertEquals(View.VISIBLE, apps.binding.root.findViewById(R.id.textView).getVisibility());
    }

    @Test
    public void filterSheetStoresChoicesAndReloads() throws Exception {
        AppsFragment apps = start();
        apps.binding.btnFilter.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's choices only reach preferences and the list after Done is pressed, and the
        // reload then runs on the background executor.
        sheet.findViewById(R.id.btn_system_apps).performClick();
        sheet.findViewById(R.id.radio_size).performClick();
        sheet.findViewById(R.id.btn_done).performClick();
        Fixture.settle(apps.backgroundExecutor);

        assertTrue(prefs.getBoolean("system_apps", false));
        // Sort value 1 is size, largest first: Gamma 10000, Delta 7000, Alpha 5000, then beta
        // 1000, which appears now that system apps are shown.
        assertEquals(1, prefs.getInt("sort_by", 0));
        assertEquals(Arrays.asList("Gamma", "Delta", "Alpha", "beta"), rows(apps));
    }

    @Test
    public void sortByDateShowsNewestFirst() throws Exception {
        // Sort value 2 orders by first install time, newest first: Delta 5000, Alpha 3000, Gamma
        // 2000.
        prefs.edit().putInt("sort_by", 2).commit();
        AppsFragment apps = start();
        assertEquals(Arrays.asList("Delta", "Alpha", "Gamma"), rows(apps));
    }

    @Test
    public void searchFiltersByLabelAndClearRestores() throws Exception {
        AppsFragment apps = start();
        assertTrue(apps.binding.searchView.isEnabled());
        // "GA" only matches "Gamma" if matching ignores case. No other label contains "ga" in any
        // case, so the list shrinks to one row.
        apps.binding.searchView.setText("GA");
        assertEquals(Arrays.asList("Gamma"), rows(apps));
        // The button's tag records whether it is in clear or search mode.
        assertEquals("clear", apps.binding.btnClearSearch.getTag());

        apps.binding.btnClearSearch.performClick();
        Fixture.idle();
        assertEquals(Arrays.asList("Alpha", "Delta", "Gamma"), rows(apps));
        assertEquals("search", apps.binding.btnClearSearch.getTag());
    }

    @Test
    public void selectionCountsAndClears() throws Exception {
        AppsFragment apps = start();
        // The counter uses the singular form for one app and the plural form from two on.
        select(apps, 0);
        assertEquals("App: 1", apps.binding.batchCounter.getText().toString());
        row(apps, 2).performLongClick();
        assertEquals("Apps: 2", apps.binding.batchCounter.getText().toString());
        // While a selection exists, a plain tap on a row adds it to the selection instead of
        // opening app info.
        row(apps, 1).performClick();
        assertEquals("Apps: 3", apps.binding.batchCounter.getText().toString());

        apps.binding.btnClearBatch.performClick();
        assertTrue(apps.selectedIndices.isEmpty());
        assertFalse(apps.visibleApps.get(0).selected);

        // Selecting again while the bar still slides out keeps it shown.
        select(apps, 0);
        // 200 ms advances part way into the bar's hide animation, so the second select lands while
        // the bar is still leaving.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        apps.binding.btnClearBatch.performClick();
        select(apps, 0);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, apps.binding.batchLayout.getVisibility());
    }

    @Test
    public void backClearsTheSelectionBeforeLeaving() throws Exception {
        AppsFragment apps = start();
        select(apps, 1);
        // The first back press only clears the selection. The activity finishes on the second
        // press.
        activity.onBackPressed();
        assertTrue(apps.selectedIndices.isEmpty());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsOneContentUriPerSelectedApk() throws Exception {
        AppsFragment apps = start();
        // Positions 0 and 2 are Alpha and Gamma in name order.
        select(apps, 0, 2);
        apps.binding.btnBatchShare.performClick();
        Fixture.settle(apps.backgroundExecutor);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        ArrayList<Uri> uris = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("content", uris.get(0).getScheme());
        assertEquals("com.dp.appdriver", uris.get(0).getAuthority());
        // The file name comes from Fixture.install, which names each APK after its package.
        assertTrue(uris.get(1).getPath().endsWith("com.ex.gamma.apk"));
        assertTrue(apps.selectedIndices.isEmpty());
    }

    /** A document provider that keeps its documents as files in a folder. */
    public static class FolderProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. The test must set it
         * before the provider is used.
         */
        static File folder;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Uri parent = extras.getParcelable("uri");
            String name = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
            Bundle out = new Bundle();
            out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, name));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(folder, DocumentsContract.getDocumentId(uri)),
                    ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void backupWritesOneDocumentPerAppToThePickedFolder() throws Exception {
        FolderProvider.folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked");
        FolderProvider.folder.mkdirs();
        // The authority registered here must match the one in the tree URI built below.
        Robolectric.setupContentProvider(FolderProvider.class, "test.documents");
        AppsFragment apps = start();
        select(apps, 0, 1);
        apps.binding.btnBatchBackup.performClick();

        // The backup asks for a folder first. The test answers that request itself with a tree URI
        // rooted at "root" on this provider.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        Uri tree = DocumentsContract.buildTreeDocumentUri("test.documents", "root");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(tree));
        // The copy runs on the background executor, and its completion sheet is posted back to the
        // main thread.
        Fixture.settle(apps.backgroundExecutor);

        // Each document is named after the label and versionName "1.0". Its length equals the APK
        // size given to Fixture.install: 5000 for Alpha and 7000 for Delta.
        assertEquals(5_000, new File(FolderProvider.folder, "Alpha (1.0)").length());
        assertEquals(7_000, new File(FolderProvider.folder, "Delta (1.0)").length());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sheet_extract_completed),
                ((TextView) sheet.findViewById(R.id.sheet_extract_title)).getText().toString());
    }

    /**
     * Takes the next pending for-result intent, so it must be called once per selected app, in the
     * order the requests were started.
     */
    private static void answerUninstall(PrimaryActivity activity, int resultCode) {
        ShadowActivity.IntentForResult delete = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, delete.intent.getAction());
        shadowOf(activity).receiveResult(delete.intent, resultCode, null);
    }

    @Test
    public void uninstallRemovesSuccessesAndNamesFailures() throws Exception {
        AppsFragment apps = start();
        // Alpha and Gamma are selected. Alpha's request is answered OK and Gamma's is cancelled,
        // so only Alpha leaves the list.
        select(apps, 0, 2);
        apps.binding.btnBatchUninstall.performClick();
        answerUninstall(activity, Activity.RESULT_OK);
        answerUninstall(activity, Activity.RESULT_CANCELED);

        assertEquals(Arrays.asList("Delta", "Gamma"), rows(apps));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.sheet_msg);
        // The failure message ends with the labels of apps that were not removed, here only Gamma.
        assertTrue(message.getText().toString().endsWith("Gamma"));
    }

    @Test
    public void uninstallingSeveralAppsRemovesExactlyThose() throws Exception {
        AppsFragment apps = start();
        // Alpha sits at index 0 and Gamma at index 2. Once Alpha is gone, Gamma moves to index 1,
        // so the checks confirm Gamma and not Delta was dropped second.
        select(apps, 0, 2);
        apps.binding.btnBatchUninstall.performClick();
        answerUninstall(activity, Activity.RESULT_OK);
        answerUninstall(activity, Activity.RESULT_OK);

        assertEquals(1, apps.allApps.size());
        assertEquals("Delta", apps.allApps.get(0).name);
        assertEquals(Arrays.asList("Delta"), rows(apps));
    }

    @Test
    public void tapOpensAppInfoAndDropsTheAppIfUninstalledThere() throws Exception {
        AppsFragment apps = start();
        // With nothing selected, a tap opens app info. Row 1 is Delta in name order.
        row(apps, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dp.appdriver.activities.SecondaryActivity", opened.getComponent().getClassName());
        assertEquals("appInfo", opened.getStringExtra("root"));
        assertEquals("com.ex.delta", opened.getStringExtra("appInfo"));

        // Removing Delta from the package manager and then calling p0 should leave exactly the
        // other two rows.
        shadowOf(activity.getPackageManager()).deletePackage("com.ex.delta");
        apps.p0();
        assertEquals(Arrays.asList("Alpha", "Gamma"), rows(apps));
    }

    @Test
    public void rateDialogShowsTwelveHoursAfterTheFirstStart() throws Exception {
        // 13 hours is 46,800,000 ms before now, which is past the 12-hour threshold the test name
        // describes.
        prefs.edit().putLong("first_start_time", System.currentTimeMillis() - 13 * 3600_000L).commit();
        start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // button2 is the negative button. It stores "rating" as false, so the next back press
        // finishes without asking again.
        dialog.findViewById(android.R.id.button2).performClick();
        assertFalse(prefs.getBoolean("rating", true));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogOpensTheStorePage() throws Exception {
        prefs.edit().putLong("first_start_time", System.currentTimeMillis() - 13 * 3600_000L).commit();
        start();
        activity.onBackPressed();
        // button1 is the positive button, and it opens the store page for this app's package.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.dp.appdriver"), store.getData());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesWithoutDialogBeforeTwelveHours() throws Exception {
        // One hour is under the 12-hour threshold, so back finishes at once and no dialog was ever
        // created.
        prefs.edit().putLong("first_start_time", System.currentTimeMillis() - 3600_000L).commit();
        start();
        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
