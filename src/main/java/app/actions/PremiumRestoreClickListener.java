/*
 * A dialog button handler that ignores the dialog and button it gets and calls restartWithPro on
 * the premium screen's listener.
 */
package app.actions;

import android.content.DialogInterface;

import com.dp.appdriver.fragments.Premium;

public final class PremiumRestoreClickListener implements DialogInterface.OnClickListener {
   public final Premium premium;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.premium.listener.restartWithPro();
   }

   public PremiumRestoreClickListener(Premium premium) {
      this.premium = premium;
   }
}
