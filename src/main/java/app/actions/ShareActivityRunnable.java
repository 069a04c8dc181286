package app.actions;

import android.content.Intent;
import android.net.Uri;

import com.dp.appdriver.fragments.AppDetails;

@SuppressWarnings("CodeBlock2Expr")
public final class ShareActivityRunnable implements Runnable
{
    // Fragment showing the details of the selected app.
    public final AppDetails details;

    // URI of the file to be shared.
    public final Uri uri;

    // Dialog to dismiss before sharing.
    public final b.b.c.g dialog;

    // Intent to share the file.
    public final Intent intent;

    public ShareActivityRunnable(AppDetails details, Uri uri, b.b.c.g dialog, Intent intent)
    {
        this.details = details;
        this.uri = uri;
        this.dialog = dialog;
        this.intent = intent;
    }

    @Override
    public void run()
    {
        // Once the views are gone, nothing runs: no grant, no dismissal, no share.
        if (details.binding == null)
            return;
        details.context
            .grantUriPermission(details.context.getPackageName(), uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The dialog closes before the share intent starts.
        dialog.dismiss();
        // Launch the Intent to share the file.
        details.context.startActivity(intent);
    }
}
