/*
 * Closes the options sheet and asks the system to uninstall the package shown on the details
 * screen, launching the request through the screen's uninstallLauncher.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.AppDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class UninstallClickListener implements View.OnClickListener {
   public final AppDetails details;

   public final BottomSheetDialog dialog;

   @Override
   public final void onClick(View view) {
      dialog.dismiss();

      try {
         Intent intent = new Intent(Intent.ACTION_DELETE);
         intent.setData(Uri.parse("package:" + details.packageName));
         // EXTRA_RETURN_RESULT asks the uninstaller to report its outcome back to the launcher
         // that started it.
         intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
         details.uninstallLauncher.a(intent, null);
      } catch (Exception e) {
         details.showInfoDialog(details.G().getString(R.string.app_details_uninstall_failed), false, details.G().getString(R.string.app_details_uninstall_error_msg));
      }

   }

   public UninstallClickListener(AppDetails details, BottomSheetDialog dialog) {
      this.details = details;
      this.dialog = dialog;
   }
}
