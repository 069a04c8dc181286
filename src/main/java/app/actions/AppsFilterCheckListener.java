package app.actions;

import android.view.View;

import app.binding.SheetInstallBinding;

public final class AppsFilterCheckListener implements View.OnClickListener {
   public final SheetInstallBinding holder;

   @Override
   public final void onClick(View v) {
      // Each click inverts checkSecond, whichever view was clicked.
      holder.checkSecond.setChecked(!holder.checkSecond.isChecked());
   }

   public AppsFilterCheckListener(SheetInstallBinding holder) {
      this.holder = holder;
   }
}
