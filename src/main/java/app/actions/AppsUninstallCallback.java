/*
 * Handles each result of a one-at-a-time batch uninstall. It takes the head index from the
 * fragment's selection queue, updates the full and visible app lists and the adapter to match, and
 * then calls the fragment's uninstallSelected again.
 */
package app.actions;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.list.adapter.ActivityItem;

import com.dp.appdriver.fragments.AppsFragment;

public final class AppsUninstallCallback implements ActivityResultCallback {
    public final AppsFragment fragment;
    public AppsUninstallCallback(AppsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onActivityResult(Object p) {
        ActivityResult result = (ActivityResult) p;
        // selectedIndices must hold at least one entry here. Its head is the app this result
        // belongs to, and it indexes allApps, not visibleApps.
        int index = fragment.selectedIndices.remove(0);
        if (result.getResultCode() == Activity.RESULT_OK) {
            // On success, the allApps index is recorded in pendingRemovals and the row is removed
            // only from visibleApps. allApps keeps the entry, so the indices still queued keep
            // pointing at the same apps.
            fragment.pendingRemovals.add(index);
            ActivityItem appItem = fragment.allApps.get(index);
            int visibleIndex = fragment.visibleApps.indexOf(appItem);
            // Items are matched with indexOf, so an app that is not in visibleApps (-1) leaves
            // every row unchanged.
            if (visibleIndex != -1) {
                fragment.visibleApps.remove(visibleIndex);
                fragment.appsAdapter.a.d(visibleIndex, 1);
            }
        } else {
            fragment.allApps.get(index).selected = false;
            ActivityItem appItem = fragment.allApps.get(index);
            int visibleIndex = fragment.visibleApps.indexOf(appItem);
            if (visibleIndex != -1) {
                fragment.visibleApps.get(visibleIndex).selected = false;
                fragment.appsAdapter.d(visibleIndex);
            }
            fragment.uninstalledNames.add(appItem.name);
        }
        fragment.updateSelectionBar(false);
        fragment.uninstallSelected();
    }
}
