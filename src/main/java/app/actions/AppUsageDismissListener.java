/*
 * A shared, stateless dialog button handler that only dismisses the dialog it was clicked in.
 */
package app.actions;

import android.content.DialogInterface;

public final class AppUsageDismissListener implements DialogInterface.OnClickListener {
   public static final AppUsageDismissListener INSTANCE = new AppUsageDismissListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
