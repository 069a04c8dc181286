/*
 * Counterpart of SystemAppsToggleListener for the user apps check box of the same sheet binding;
 * it keeps no state, so the check box holds the value.
 */
package app.actions;

import android.view.View;

import app.binding.AppsFilterSheetBinding;

public final class UserAppsToggleListener implements View.OnClickListener {
   public final AppsFilterSheetBinding filters;

   @Override
   public final void onClick(View v) {
      // Each click inverts userSwitch, whichever view was clicked.
      filters.userSwitch.setChecked(!filters.userSwitch.isChecked());
   }

   public UserAppsToggleListener(AppsFilterSheetBinding filters) {
      this.filters = filters;
   }
}
