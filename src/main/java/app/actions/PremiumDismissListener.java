/*
 * A shared, stateless dialog button handler that only dismisses the dialog it belongs to.
 */
package app.actions;

import android.content.DialogInterface;

public final class PremiumDismissListener implements DialogInterface.OnClickListener {
   public static final PremiumDismissListener INSTANCE = new PremiumDismissListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
