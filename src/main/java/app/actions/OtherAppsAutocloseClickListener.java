/*
 * Opens the market page for a fixed package name through AppUtils.openMarketPage, using the
 * other-apps screen's context.
 */
package app.actions;

import android.view.View;

import com.dp.appdriver.fragments.OtherApps;
import app.util.AppUtils;

public final class OtherAppsAutocloseClickListener implements View.OnClickListener {
   public final OtherApps otherApps;

   @Override
   public final void onClick(View view) {
      AppUtils.openMarketPage(otherApps.context, "com.dp.autoclose");
   }

   public OtherAppsAutocloseClickListener(OtherApps otherApps) {
      this.otherApps = otherApps;
   }
}
