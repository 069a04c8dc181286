/*
 * Turns the selected apps' APK files into content URIs and builds one multi-item send intent. It
 * then posts the intent to the main thread with GrantUriPermissionRunnable. Any exception aborts
 * the whole batch without posting anything.
 */
package app.actions;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.dp.appdriver.fragments.AppsFragment;

import java.io.File;
import java.util.ArrayList;

public final class SendAppsTask implements Runnable {
    public final AppsFragment fragment;
    public final ArrayList<Integer> selected;
    public SendAppsTask(AppsFragment fragment, ArrayList<Integer> selected) {
        this.fragment = fragment;
        this.selected = selected;
    }
    @Override
    public final void run() {
        PackageManager pm = fragment.context.getPackageManager();
        try {
            final ArrayList<Uri> uris = new ArrayList<>();
            for (int idx : selected) {
                // selected holds indices into allApps, and each item's description field holds the
                // package name.
                ApplicationInfo ai = pm.getApplicationInfo(fragment.allApps.get(idx).description, 0);
                File newFile = new File(ai.publicSourceDir);
                // The FileProvider authority is this app's package name, so a provider must be
                // declared with exactly that authority, or the call throws.
                Uri contentUri = FileProvider.getUriForFile(fragment.context, fragment.context.getPackageName(), newFile);
                uris.add(contentUri);
            }
            Intent i = new Intent(Intent.ACTION_SEND_MULTIPLE);
            i.setType("*/*");
            i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            fragment.mainHandler.post(new GrantUriPermissionRunnable(fragment, uris, i));
        } catch (final Exception e) {
        }
    }
}
