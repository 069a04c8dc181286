/*
 * Runnable that sets the details screen's usage button to GONE, so the button also stops taking
 * layout space; because it changes a view, it has to run on the main thread.
 */
package app.actions;

import android.view.View;

import com.dp.appdriver.fragments.AppDetails;

public final class HideUsageAccessTask implements Runnable {
    public final AppDetails details;
    public HideUsageAccessTask(AppDetails fragment) {
        details = fragment;
    }
    @Override
    public final void run() {
        // Skips the update when the view binding is null.
        if (details.binding != null) {
            details.binding.btnUsage.setVisibility(View.GONE);
        }
    }
}
