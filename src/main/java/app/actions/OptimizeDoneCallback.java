/*
 * Reacts to AdHost's onAdFinished by navigating the optimize screen up.
 */
package app.actions;

import com.dp.appdriver.fragments.Optimize;

import app.ads.AdHost;

public final class OptimizeDoneCallback implements AdHost.AdCallback {
   public final Optimize optimize;

   @Override
   public final void onAdFinished() {
      this.optimize.navigateUp();
   }

   public OptimizeDoneCallback(Optimize optimize) {
      this.optimize = optimize;
   }
}
