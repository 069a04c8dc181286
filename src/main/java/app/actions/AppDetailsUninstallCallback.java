/*
 * Handles the result of an uninstall request started from the app details screen, and reports
 * success or failure through the fragment's info dialog.
 */
package app.actions;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.AppDetails;

public final class AppDetailsUninstallCallback implements ActivityResultCallback {
    public final AppDetails details;
    public AppDetailsUninstallCallback(AppDetails fragment) {
        details = fragment;
    }
    @Override
    public final void onActivityResult(Object p) {
        AppDetails fragment = details;
        ActivityResult result = (ActivityResult) p;
        // Only RESULT_OK counts as success, so a cancelled request or any other code falls through
        // to the failure dialog.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // appLabel is set by LoadAppDetailsTask. It is null if that task has
            // not reached it.
            fragment.showInfoDialog(fragment.G().getString(R.string.app_details_uninstall_completed), true,
                    "Uninstallation of "+fragment.appLabel+" is successfully completed!", fragment.appLabel);
        } else {
            // The failure dialog gets false instead of true as its second argument, and the "N.B:"
            // marker as an extra trailing argument after the label.
            fragment.showInfoDialog(fragment.G().getString(R.string.app_details_uninstall_failed), false,
                    "Failed to uninstall "+fragment.appLabel+". N.B: The system app can't be uninstalled usually.",
                    fragment.appLabel, "N.B:");
        }
    }
}
