/*
 * Calls into the usage screen's adapter and hides its progress view, skipping both when the
 * binding is null.
 */
package app.actions;

import com.dp.appdriver.fragments.AppUsage;

public final class AppUsageHideProgressRunnable implements Runnable {
   public final AppUsage appUsage;

   @Override
   public final void run() {
      if(appUsage.binding != null) {
         appUsage.adapter.a.b();
         // 4 is View.INVISIBLE, so the view keeps its layout space.
         appUsage.binding.progress.setVisibility(4);
      }

   }

   public AppUsageHideProgressRunnable(AppUsage appUsage) {
      this.appUsage = appUsage;
   }
}
