/*
 * Shares an installed app's APK. It copies the package's public source file into a file in the
 * external cache directory named after the app label and version, wraps that file in a content
 * URI, and posts ShareActivityRunnable with an ACTION_SEND intent to appDetails.mainHandler. If
 * the directory or file can't be prepared, a toast is shown; any exception posts
 * AppDetailsVisibilityRunnable instead.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.binding.SheetProgressBinding;

import com.dp.appdriver.App;
import com.dp.appdriver.fragments.AppDetails;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class ShareAppTask implements Runnable {

  public final AppDetails appDetails;

  public final b.b.c.g dialog;

  public final SheetProgressBinding progressBinding;

  public ShareAppTask(AppDetails appDetails, b.b.c.g dialog, SheetProgressBinding progressBinding) {
    this.appDetails = appDetails;
    this.dialog = dialog;
    this.progressBinding = progressBinding;
  }

  @Override
  public final void run() {
    try {
      PackageInfo packageInfo = appDetails.context.getPackageManager().getPackageInfo(appDetails.packageName, 0);
      File sourceFile = new File(packageInfo.applicationInfo.publicSourceDir);
      File targetDir = new File(appDetails.context.getExternalCacheDir() + "/");
      // isDirectory is checked first, so mkdirs runs only when the directory is missing; if it
      // still can't be made, control falls through to the toast.
      if (targetDir.isDirectory() || targetDir.mkdirs()) {
        // For example, a label of Notes with versionName 2.1 gives "Notes (2.1).apk"; a null
        // versionName puts "(null)" in the name.
        String fileName = appDetails.appLabel + " (" + packageInfo.versionName + ").apk";
        File targetFile = new File(targetDir.getPath() + "/" + fileName);
        // An existing file with that name is reused, and the output stream below overwrites its
        // contents.
        if (targetFile.exists() || targetFile.createNewFile()) {
          // The flag is set once the target file exists, before any byte is copied.
          App.clearCacheOnExit = true;
          // Copy the installed APK into the cache so it can be shared. Both streams are closed even
          // when the copy throws.
          try (InputStream inputStream = new FileInputStream(sourceFile);
               OutputStream outputStream = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[1024];
            while (true) {
               int length = inputStream.read(buffer);
               // read returns -1 at end of stream; a zero-length read also ends the loop.
               if (length <=0) break;
                outputStream.write(buffer,0,length);
            }
          }
          Context context = appDetails.context;
          Uri uri = FileProvider.a(context, context.getPackageName()).b(targetFile);
          Intent intent = new Intent(Intent.ACTION_SEND);
          intent.setType("*/*");
          intent.putExtra(Intent.EXTRA_STREAM, uri);
          appDetails.mainHandler.post(new ShareActivityRunnable(appDetails, uri, dialog, intent));
          return;
        }
      }
      Toast.makeText(appDetails.context.getApplicationContext(), "Sorry! App can't be shared!", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      // Any failure, including a package that is no longer installed, posts
      // AppDetailsVisibilityRunnable with progressBinding.
      appDetails.mainHandler.post(new AppDetailsVisibilityRunnable(appDetails, progressBinding));
    }
  }
}
