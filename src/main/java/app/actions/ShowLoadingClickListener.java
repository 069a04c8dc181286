/*
 * Closes the options sheet and builds a dialog from the loading layout. It then starts
 * ShareAppTask on details.executor with that dialog and a progress binding over the layout's
 * indicator and message views. The view lookups are done by hand and fail with a
 * NullPointerException that names the first missing view.
 */
package app.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.AppDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.binding.SheetProgressBinding;

public final class ShowLoadingClickListener implements View.OnClickListener {
   public final BottomSheetDialog dialog;

   public final AppDetails details;

   @Override
   public final void onClick(View view) {
      dialog.dismiss();
      View loadingView = LayoutInflater.from(details.context).inflate(R.layout.item_loading, null, false);
      // missingId follows the lookup in progress; if the indicator exists but the message view
      // does not, the exception names loading_msg_view.
      int missingId = R.id.loading_indicator;
      LinearProgressIndicator indicator = (LinearProgressIndicator) loadingView.findViewById(R.id.loading_indicator);
      if (indicator != null) {
         missingId = R.id.loading_msg_view;
         TextView messageView = (TextView) loadingView.findViewById(R.id.loading_msg_view);
         if (messageView != null) {
            // The root view is cast to LinearLayout, so item_loading needs a LinearLayout root.
            LinearLayout layout = (LinearLayout) loadingView;
            SheetProgressBinding progressBinding = new SheetProgressBinding(layout, indicator, messageView);
            c.c.b.d.o.b_2 builder = new c.c.b.d.o.b_2(details.context);
            builder.a.e = "Preparing";
            builder.m(layout);
            builder.k(R.string.common_okay, DismissListener.INSTANCE);
            AlertDialog alertDialog = builder.h();
            details.executor.execute(new ShareAppTask(details, alertDialog, progressBinding));
            // The throw below is reached only when one of the two lookups returned null.
            return;
         }
      }
      String resourceName = loadingView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public ShowLoadingClickListener(AppDetails appDetails, BottomSheetDialog dialog) {
      this.details = appDetails;
      this.dialog = dialog;
   }
}
