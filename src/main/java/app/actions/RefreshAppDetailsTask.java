/*
 * A Runnable that reloads only the details fragment's storage stats and leaves the other loaded
 * details as they are.
 */
package app.actions;

import com.dp.appdriver.fragments.AppDetails;

public final class RefreshAppDetailsTask implements Runnable {
    public final AppDetails details;
    public RefreshAppDetailsTask(AppDetails fragment) {
        details = fragment;
    }
    @Override
    public final void run() {
        details.loadStorageStats();
    }
}
