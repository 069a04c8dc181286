package app.actions;

import android.view.View;

import com.dp.appdriver.fragments.OtherApps;

public final class OtherAppsKillerClickListener implements View.OnClickListener {
   public final OtherApps otherApps;

   @Override
   public final void onClick(View view) {
      // Always passes the same fixed package name, whichever view was clicked.
      b.t.m.F(otherApps.context, "com.dp.appkiller");
   }

   public OtherAppsKillerClickListener(OtherApps otherApps) {
      this.otherApps = otherApps;
   }
}
