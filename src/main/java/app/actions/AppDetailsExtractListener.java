/*
 * Handles the folder picker result for extracting one app from the details screen. Only RESULT_OK
 * (-1) does anything; other results leave the screen unchanged. It shows a non-cancelable sheet,
 * prepares its progress bar and close button, and then hands the copy to ApkExtractTask on
 * details.executor with the same binding. The sheet is on screen before the task starts, so the
 * task's posted updates land on views already shown.
 */
package app.actions;

import android.view.LayoutInflater;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.AppDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.SheetExtractBinding;

public final class AppDetailsExtractListener implements ActivityResultCallback {
   public final AppDetails details;

   @Override
   public final void onActivityResult(Object obj) {
      ActivityResult activityResult = (ActivityResult) obj;
      if (activityResult.getResultCode() == -1) {
         final c.c.b.d.i.d_2 bottomSheet = new c.c.b.d.i.d_2(details.context);
         final SheetExtractBinding sheetExtractBinding = SheetExtractBinding.inflate(LayoutInflater.from(details.context));
         bottomSheet.setContentView(sheetExtractBinding.root);
         bottomSheet.setCancelable(false);
         bottomSheet.show();
         // A single APK is copied, so the progress maximum is 1.
         sheetExtractBinding.progress.setMax(1);
         sheetExtractBinding.closeButton.setText(details.G().getString(R.string.common_close));
         sheetExtractBinding.closeButton.setOnClickListener(new AppDetailsDialogCloseListener(bottomSheet));
         details.executor.execute(new ApkExtractTask(details, activityResult, sheetExtractBinding));
      }
   }

   public AppDetailsExtractListener(AppDetails details) {
      this.details = details;
   }
}
