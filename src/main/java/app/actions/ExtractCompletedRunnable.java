/*
 * Switches the single-app extract sheet to its success state: it hides the progress bar, sets the
 * completed title, and shows a message naming the app.
 */
package app.actions;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.AppDetails;

import app.binding.SheetExtractBinding;
import app.util.AppUtils;

public final class ExtractCompletedRunnable implements Runnable {
   public final AppDetails details;

   public final SheetExtractBinding binding;

   @Override
   public final void run() {
      // The check is on the details screen's binding, so nothing is written once that screen's
      // view is gone; 8 is View.GONE.
      if(details.binding != null) {
         binding.progress.setVisibility(8);
         String title = details.G().getString(R.string.sheet_extract_completed);
         String message = details.appLabel + " has been successfully extracted to your selected directory.";
         binding.title.setText(title);
         // The label is passed to AppUtils.highlightText separately from the full message.
         binding.message.setText(AppUtils.highlightText(message, details.appLabel));
      }
   }

   public ExtractCompletedRunnable(AppDetails details, SheetExtractBinding binding) {
      this.details = details;
      this.binding = binding;
   }
}
