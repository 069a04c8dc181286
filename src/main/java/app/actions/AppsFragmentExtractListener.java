/*
 * Handles the folder picker result for a bulk APK export from the apps list. On RESULT_OK (-1) it
 * shows a non-cancelable sheet and starts ExportApksRunnable on the fragment's background
 * executor. The close button listener and the export task get the same AtomicBoolean, created
 * fresh for each export, so both work on one flag across threads.
 */
package app.actions;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dp.appdriver.fragments.AppsFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.SheetExtractBinding;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppsFragmentExtractListener implements ActivityResultCallback {
   public final AppsFragment appsFragment;

   @Override
   public final void onActivityResult(Object obj) {
      ActivityResult activityResult = (ActivityResult) obj;
      if (activityResult.getResultCode() == -1) {
         final c.c.b.d.i.d_2 bottomSheet = new c.c.b.d.i.d_2(appsFragment.context);
         final SheetExtractBinding sheetExtractBinding = SheetExtractBinding.inflate(LayoutInflater.from(appsFragment.context));
         bottomSheet.setContentView(sheetExtractBinding.root);
         bottomSheet.setCancelable(false);
         bottomSheet.show();
         // The bar counts one step per selected app; five selected apps give a maximum of 5.
         sheetExtractBinding.progress.setMax(appsFragment.selectedIndices.size());
         final AtomicBoolean cancelled = new AtomicBoolean(false);
         sheetExtractBinding.closeButton.setOnClickListener(new ExtractCloseClickListener(appsFragment, sheetExtractBinding, cancelled, bottomSheet));
         Intent intent = activityResult.getData();
         // With no result intent there is no folder to write to, so the failure message is shown
         // at once and nothing is queued.
         if (intent != null) {
            appsFragment.backgroundExecutor.execute(new ExportApksRunnable(appsFragment, intent, cancelled, sheetExtractBinding));
         } else {
            appsFragment.showExtractFailed(sheetExtractBinding);
         }
      }
   }

   public AppsFragmentExtractListener(AppsFragment appsFragment) {
      this.appsFragment = appsFragment;
   }
}
