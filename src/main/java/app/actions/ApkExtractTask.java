/*
 * Copies one installed app's APK into a folder the user picked, and reports on the extract sheet
 * it is given. run executes on the executor it is handed to. It reads the tree URI from the
 * activity result, posts the chosen file name, creates a document and streams the package file
 * into it. Every view change goes through details.mainHandler. Any exception, including a null
 * result intent, lands in the catch and posts the failure message.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResult;
import androidx.documentfile.provider.DocumentFile;
import androidx.documentfile.provider.TreeDocumentFile;

import com.dp.appdriver.fragments.AppDetails;

import app.binding.SheetExtractBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class ApkExtractTask implements Runnable {
   public final AppDetails details;

   public final SheetExtractBinding binding;

   public final ActivityResult result;

   @Override
   public final void run() {
      try {
         Intent resultIntent = result.getData();
         Context context = details.context;
         Uri treeUri = resultIntent.getData();
         // Converts the picked tree URI into the document URI of its root folder, which the
         // TreeDocumentFile uses as the parent for createFile.
         TreeDocumentFile tree = new TreeDocumentFile(null, context, DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri)));
         PackageInfo packageInfo = details.context.getPackageManager().getPackageInfo(details.packageName, 0);
         // Every character other than an ASCII letter is removed from the label, so label "My App
         // 2" with version "1.0" gives "MyApp (1.0)" and a shown name of "MyApp (1.0).apk".
         String baseName = details.appLabel.replaceAll("[^A-Za-z]+", "") + " (" + packageInfo.versionName + ")";
         String fileName = baseName + ".apk";
         details.mainHandler.post(new SetTextRunnable(details, binding, fileName));
         // The display name is passed without ".apk", and the APK MIME type is passed beside it.
         DocumentFile apkFile = tree.createFile("application/vnd.android.package-archive", baseName);
         if (apkFile != null) {
            // Only the single file at publicSourceDir is copied. Both streams are closed even when
            // the copy throws.
            try (InputStream input = new FileInputStream(new File(packageInfo.applicationInfo.publicSourceDir));
                 OutputStream output = details.context.getContentResolver().openOutputStream(((TreeDocumentFile) apkFile).getUri())) {
               // Copies in 1024-byte chunks until read returns -1, and writes only the count
               // actually read on each pass.
               byte[] buffer = new byte[1024];

               int read;
               while ((read = input.read(buffer)) != -1) {
                  output.write(buffer, 0, read);
               }

               output.flush();
            }
            details.mainHandler.post(new ExtractCompletedRunnable(details, binding));
            // Returning here keeps the failure post below from running after a successful copy.
            return;
         }

         // The folder refused the new file. Views change on the main thread only, so the failure
         // message is posted like any other failure.
         details.mainHandler.post(new ExtractFailedRunnable(details, binding));
      } catch (Exception e) {
         details.mainHandler.post(new ExtractFailedRunnable(details, binding));
      }
   }

   public ApkExtractTask(AppDetails details, ActivityResult result, SheetExtractBinding binding) {
      this.details = details;
      this.result = result;
      this.binding = binding;
   }
}
