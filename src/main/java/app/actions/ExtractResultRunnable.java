/*
 * Shows the outcome of a bulk export on the sheet. It sets the close button label, hides the
 * progress bar and sets the completed title. Then it shows either a plain success message or a
 * message listing the apps that failed.
 */
package app.actions;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.AppsFragment;

import app.binding.SheetExtractBinding;

import java.util.ArrayList;
import app.util.AppUtils;

public final class ExtractResultRunnable implements Runnable {
   public final AppsFragment appsFragment;

   public final ArrayList failedNames;

   public final SheetExtractBinding binding;

   @Override
   public final void run() {
      binding.closeButton.setText(appsFragment.G().getString(R.string.common_close));
      binding.progress.setVisibility(8);
      binding.title.setText(appsFragment.G().getString(R.string.sheet_extract_completed));
      if (failedNames.isEmpty()) {
         binding.message.setText(appsFragment.G().getString(R.string.sheet_extract_completed_successful_msg));
      } else {
         StringBuilder builder = new StringBuilder(appsFragment.G().getString(R.string.sheet_extract_completed_successful_msg_2));
         String[] names = new String[failedNames.size()];
         int index = 0;

         String separator;
         // The separator is empty on the first pass and ", " afterwards, so failedNames ["A", "B"]
         // appends "A, B" right after the resource text.
         for(separator = ""; index < failedNames.size(); separator = ", ") {
            names[index] = (String)failedNames.get(index);
            builder.append(separator);
            builder.append(names[index]);
            ++index;
         }

         // The whole array of failed names is handed to AppUtils.highlightText along with the full
         // message.
         binding.message.setText(AppUtils.highlightText(builder.toString(), names));
      }
   }

   public ExtractResultRunnable(AppsFragment appsFragment, SheetExtractBinding binding, ArrayList failedNames) {
      this.appsFragment = appsFragment;
      this.binding = binding;
      this.failedNames = failedNames;
   }
}
