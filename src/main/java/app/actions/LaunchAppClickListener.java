/*
 * Opens the app shown on the details screen through its launcher intent and then closes the
 * options sheet.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.dp.appdriver.fragments.AppDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class LaunchAppClickListener implements View.OnClickListener {
   public final AppDetails details;

   public final BottomSheetDialog dialog;

   @Override
   public final void onClick(View view) {
      // Launching this app itself from its own details screen is skipped
      if (!details.packageName.contains(details.context.getPackageName())) {
         Intent launchIntent = details.context.getPackageManager().getLaunchIntentForPackage(details.packageName);
         // A package with no launcher activity gives null and is not started; the sheet is
         // dismissed in either case.
         if(launchIntent != null) {
            details.startActivity(launchIntent);
         }
      }

      dialog.dismiss();
   }

   public LaunchAppClickListener(final AppDetails details, final BottomSheetDialog dialog) {
      this.details = details;
      this.dialog = dialog;
   }
}
