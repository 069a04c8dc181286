/*
 * Dismiss listener that, when its dialog closes, tells the host of the app details fragment that
 * closing was requested by calling onCloseRequested.
 */
package app.actions;

import android.content.DialogInterface;

import com.dp.appdriver.fragments.AppDetails;

@SuppressWarnings("CodeBlock2Expr")
public final class AppDetailsDismissListener implements DialogInterface.OnDismissListener
{
    // Fragment showing the details of the selected app.
    public final AppDetails details;

    public AppDetailsDismissListener(AppDetails details)
    {
        this.details = details;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // The dismissed dialog argument is not needed here; only the fragment's host is notified.
        details.host.onCloseRequested();
    }
}
