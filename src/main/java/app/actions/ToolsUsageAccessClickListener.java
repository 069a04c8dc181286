/*
 * Dialog button handler for the Tools screen: it passes a usage-access settings intent to the
 * fragment's P0, then dismisses the dialog it was called from. The which argument is ignored, so
 * any button wired to it acts the same.
 */
package app.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.dp.appdriver.fragments.ToolsFragment;

/**
 * Opens the system usage-access settings screen, then closes the dialog.
 */
public final class ToolsUsageAccessClickListener implements DialogInterface.OnClickListener {
    public final ToolsFragment fragment;
    public ToolsUsageAccessClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(final DialogInterface d, int which) {
        fragment.P0(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        d.dismiss();
    }
}
