package app.actions;

import android.view.View;

import com.dp.appdriver.fragments.AppDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.AppUtils;

public final class AppDetailsUpdateClickListener implements View.OnClickListener {
   public final AppDetails details;

   public final BottomSheetDialog dialog;

   @Override
   public final void onClick(View view) {
      // The options sheet closes before the context and this screen's package name are passed to
      // AppUtils.openMarketPage.
      dialog.dismiss();
      AppUtils.openMarketPage(details.context, details.packageName);
   }

   public AppDetailsUpdateClickListener(AppDetails details, BottomSheetDialog dialog) {
      this.details = details;
      this.dialog = dialog;
   }
}
