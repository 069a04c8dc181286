/*
 * A view click handler that closes the bottom sheet given at construction and ignores the clicked
 * view.
 */
package app.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
   public final BottomSheetDialog dialog;

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }

   public DialogDismissClickListener(BottomSheetDialog dialog) {
      this.dialog = dialog;
   }
}
