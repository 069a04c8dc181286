package app.actions;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.dp.appdriver.fragments.AppsFragment;

import app.binding.SheetExtractBinding;
import app.list.adapter.ActivityItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Copies each selected app's APK into the user-picked directory tree. It reports progress and
 * failures through the main handler.
 */
public final class ExportApksRunnable implements Runnable
{
    // Root fragment that manages the main UI.
    public final AppsFragment fragment;

    // Result holding the directory the user selected to store the extracted APK files.
    public final Intent intent;

    // If the user cancels the extraction dialog, we need to immediately abort the process.
    public final AtomicBoolean cancelled;

    // Represents the various UI components available in the sheet's views.
    public final SheetExtractBinding binding;

    public ExportApksRunnable(AppsFragment fragment, Intent intent, AtomicBoolean cancelled,
                              SheetExtractBinding binding)
    {
        this.fragment = fragment;
        this.intent = intent;
        this.cancelled = cancelled;
        this.binding = binding;
    }

    @Override
    public void run()
    {
        // Build the document URI of the selected directory tree.
        Uri treeUri = intent.getData();
        // The tree URI is not itself a document. The tree's root document id turns it into a
        // document URI that files can be created under.
        String dirDocId = DocumentsContract.getTreeDocumentId(treeUri);
        b.l.a.b_2 treeDir =
            new b.l.a.b_2(null,
                          fragment.context,
                          DocumentsContract.buildDocumentUriUsingTree(treeUri,
                                                                      dirDocId));
        PackageManager pm = fragment.context.getPackageManager();
        // Names of the apps that could not be extracted.
        ArrayList<String> failedNames = new ArrayList<>();
        // Make a copy to avoid concurrent modification exception
        ArrayList<Integer> selectedIndicesCopy = new ArrayList<>(fragment.selectedIndices);
        // The index is incremented before use, so progress is 1-based and the first app reports 1.
        int index = 0;
        for (int i : selectedIndicesCopy) {
            index++;
            // Cancellation is checked only between apps, never mid-copy. Files already written
            // stay. Resetting the flag lets the next export start uncancelled.
            if (cancelled.get()) {
                cancelled.set(false);
                break;
            }
            // Container for essential properties of the selected app.
            ActivityItem item = fragment.allApps.get(i);
            String itemName = item.name;
            String fileName;
            try {
                // Cache the package info to get some properties about the app.
                PackageInfo packageInfo = pm.getPackageInfo(item.description, 0);
                // Get the app version and combine it with the app name.
                // The final name is something like Name (1.0.0).apk.
                fileName =
                    itemName.replaceAll("[^A-Za-z]+", "") + " (" + packageInfo.versionName + ")";
                fileName += ".apk";
                // Show the currently processing file name to the user, along with its index.
                fragment.mainHandler.post(new SetTextAndProgressRunnable(binding,
                                                                         fileName,
                                                                         index));
                // The name is passed without its four-character .apk suffix, e.g. "MyApp (1.2)",
                // along with the APK MIME type.
                b.l.a.a_2 apkFile = treeDir.a("application/vnd.android.package-archive", fileName.substring(0, fileName.length() - 4));
                // The file could not be created if null.
                if (apkFile != null) {
                    // publicSourceDir is the path of the app's base APK, which is the only file
                    // copied.
                    // Both streams are closed even when the copy throws.
                    try (InputStream in = new FileInputStream(new File(packageInfo.applicationInfo.publicSourceDir));
                         OutputStream out = fragment.context.getContentResolver().openOutputStream(((b.l.a.b_2) apkFile).b)) {
                        // Transfer bytes from in to out
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        out.flush();
                    }
                } else {
                    // A file that could not be created is recorded by app name, and the loop moves
                    // to the next app.
                    failedNames.add(item.name);
                }
            } catch (Exception e) {
                // Any exception also records the name without stopping the remaining apps.
                failedNames.add(item.name);
            }
        }
        // This is posted exactly once, after the loop ends normally or by cancellation, with the
        // failures so far.
        fragment.mainHandler.post(new ExtractResultRunnable(fragment, binding,
                                                            failedNames));
    }
}
