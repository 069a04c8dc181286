/*
 * Holds text fixed at creation and writes it into the extract sheet's message when run, as
 * ApkExtractTask does with the file name.
 */
package app.actions;

import com.dp.appdriver.fragments.AppDetails;

import app.binding.SheetExtractBinding;

public final class SetTextRunnable implements Runnable {
   public final SheetExtractBinding binding;

   public final String text;

   public final AppDetails details;

   @Override
   public final void run() {
      // The guard is on the details screen's binding rather than the sheet's, so no text is set
      // after that screen's view is gone.
      if(details.binding != null) {
         binding.message.setText(text);
      }

   }

   public SetTextRunnable(AppDetails details, SheetExtractBinding binding, String text) {
      this.details = details;
      this.binding = binding;
      this.text = text;
   }
}
