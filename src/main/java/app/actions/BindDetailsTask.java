/*
 * Fills the app details screen with values computed elsewhere. The constructor only captures an
 * icon and five display strings and does no view work. run writes them, together with the
 * fragment's own appLabel and packageName, into the views of appDetails.binding. As a Runnable it
 * can be posted to a handler and run later on that handler's thread.
 */
package app.actions;

import android.graphics.drawable.Drawable;

import app.binding.AppDetailsBinding;

import com.dp.appdriver.fragments.AppDetails;

public final class BindDetailsTask implements Runnable {

  public final AppDetails appDetails;

  public final Drawable icon;

  public final String locationText;

  public final String sizeText;

  public final String lastUpdateText;

  public final String versionText;

  public final String installDateText;

  public BindDetailsTask(AppDetails appDetails, Drawable icon, String locationText, String sizeText, String lastUpdateText, String versionText, String installDateText) {
    this.appDetails = appDetails;
    this.icon = icon;
    this.locationText = locationText;
    this.sizeText = sizeText;
    this.lastUpdateText = lastUpdateText;
    this.versionText = versionText;
    this.installDateText = installDateText;
  }

  @Override
  public final void run() {
    AppDetails appDetails = this.appDetails;
    Drawable drawable = this.icon;
    String locationText = this.locationText;
    String sizeText = this.sizeText;
    String lastUpdateText = this.lastUpdateText;
    String versionText = this.versionText;
    String installDateText = this.installDateText;
    AppDetailsBinding binding = appDetails.binding;
    // binding is read when run executes, not at construction. If the views are gone by then and
    // binding is null, nothing is written and the captured values are dropped.
    if (binding != null) {
      binding.icon.setImageDrawable(drawable);
      appDetails.binding.titleText.setText(appDetails.appLabel);
      appDetails.binding.locationText.setText(locationText);
      appDetails.binding.packageText.setText(appDetails.packageName);
      appDetails.binding.sizeText.setText(sizeText);
      appDetails.binding.lastUpdateText.setText(lastUpdateText);
      appDetails.binding.versionText.setText(versionText);
      appDetails.binding.installDateText.setText(installDateText);
    }
  }
}
