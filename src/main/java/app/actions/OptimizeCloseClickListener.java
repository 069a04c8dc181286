/*
 * Close handler of the Optimize screen with two exits. If an ad is ready, it calls the ad's d with
 * the activity, then calls its b with an AdListenerBridge wrapping the host and an
 * OptimizeDoneCallback for this screen, and returns. Otherwise navigateUp runs straight away.
 */
package app.actions;

import android.app.Activity;
import android.view.View;

import com.dp.appdriver.fragments.Optimize;

import app.ads.AdHost;
import app.ads.AdListenerBridge;

public final class OptimizeCloseClickListener implements View.OnClickListener {
   public final Optimize optimize;

   @Override
   public final void onClick(View view) {
      // The host is read once into a local, so the null check and the later uses all see the same
      // host.
      AdHost adHost = optimize.interstitialAd;
      // The ad is tried only when a host exists, it is loaded and adShown is false. Every other
      // case navigates up at once.
      if (adHost != null && !optimize.adShown) {
         Activity activity = optimize.activity;
         // Once the ad is shown, navigation waits for the done callback instead of happening here.
         if (adHost.interstitialAd != null) {
            adHost.interstitialAd.d(activity);
            OptimizeDoneCallback callback = new OptimizeDoneCallback(optimize);
            adHost.interstitialAd.b(new AdListenerBridge(adHost, callback));
            return;
         }
      }

      optimize.navigateUp();
   }

   public OptimizeCloseClickListener(Optimize optimize) {
      this.optimize = optimize;
   }
}
