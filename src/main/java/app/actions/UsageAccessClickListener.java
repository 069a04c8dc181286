/*
 * Dialog button listener that builds an intent for the system usage access settings screen, hands
 * it to the app details fragment, then dismisses the dialog.
 */
package app.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.dp.appdriver.fragments.AppDetails;

@SuppressWarnings("CodeBlock2Expr")
public final class UsageAccessClickListener implements DialogInterface.OnClickListener
{
    // Fragment showing the details of the selected app.
    public final AppDetails details;

    public UsageAccessClickListener(AppDetails details)
    {
        this.details = details;
    }

    /**
     * The which argument is ignored, so every button in the dialog does the same thing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Open the usage access settings.
        details.P0(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        // Dismissal only happens after the intent has been handed over without an exception.
        dialog.dismiss();
    }
}
