/*
 * Takes the sort choice from a radio sheet, stores it on the usage screen, reloads the data and
 * then closes the sheet.
 */
package app.actions;

import android.view.View;

import com.dp.appdriver.fragments.AppUsage;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.SheetRadioBinding;

public final class AppUsageSortClickListener implements View.OnClickListener {
   public final AppUsage appUsage;

   public final BottomSheetDialog dialog;

   public final SheetRadioBinding sortBinding;

   @Override
   public final void onClick(View view) {
      // The stored index is the checked button's position among the group's children, so the sort
      // order follows the layout order of the buttons, not their ids.
      appUsage.selectedSortIndex = sortBinding.radioGroup.indexOfChild(sortBinding.root.findViewById(sortBinding.radioGroup.getCheckedRadioButtonId()));
      appUsage.loadUsageData();
      dialog.dismiss();
   }

   public AppUsageSortClickListener(AppUsage appUsage, SheetRadioBinding sortBinding, BottomSheetDialog dialog) {
      this.appUsage = appUsage;
      this.sortBinding = sortBinding;
      this.dialog = dialog;
   }
}
