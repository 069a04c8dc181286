package app.actions;

import android.content.Intent;
import android.net.Uri;

import com.dp.appdriver.fragments.AppsFragment;

import java.util.ArrayList;

public final class GrantUriPermissionRunnable implements Runnable
{
    // Root fragment that manages the main UI.
    public final AppsFragment fragment;

    // URIs of the files to share.
    public final ArrayList uris;

    // Intent to start once the permission is granted.
    public final Intent intent;

    public GrantUriPermissionRunnable(AppsFragment fragment, ArrayList uris, Intent intent)
    {
        this.fragment = fragment;
        this.uris = uris;
        this.intent = intent;
    }

    @Override
    public void run()
    {
        // A null binding means the views are gone, so no permission is granted and nothing is
        // started.
        if (fragment.binding == null)
            return;
        // Only the first URI is granted, so uris must be non-empty or get(0) throws.
        fragment.context.grantUriPermission(fragment.context.getPackageName(),
                                            (Uri)uris.get(0),
                                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.context.startActivity(intent);
    }
}
