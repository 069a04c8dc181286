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
      Optimize optimize = this.optimize;
      AdHost adHost = optimize.interstitialAd;
      // The ad is tried only when a host exists, it is loaded and adShown is false. Every other
      // case navigates up at once.
      if (adHost != null && !optimize.adShown) {
         Activity activity = optimize.activity;
         boolean shown;
         if (adHost.interstitialAd != null) {
            adHost.interstitialAd.d(activity);
            shown = true;
         } else {
            shown = false;
         }

         // Once the ad is shown, navigation waits for the done callback instead of happening here.
         if (shown) {
            AdHost host = optimize.interstitialAd;
            OptimizeDoneCallback callback = new OptimizeDoneCallback(optimize);
            host.interstitialAd.b(new AdListenerBridge(host, callback));
            return;
         }
      }

      optimize.navigateUp();
   }

   public OptimizeCloseClickListener(Optimize optimize) {
      this.optimize = optimize;
   }
}
