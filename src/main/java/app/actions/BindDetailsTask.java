package app.actions;

import android.graphics.drawable.Drawable;

import app.binding.AppDetailsBinding;

import com.dp.appdriver.fragments.AppDetails;

/**
 * Carries values prepared elsewhere and writes them to the details views when run on the handler.
 */
public final class BindDetailsTask implements Runnable {

  public final AppDetails appDetails;

  public final Drawable icon;

  public final String labelText;

  public final String sizeText;

  public final String dateText;

  public final String packageText;

  public final String extraText;

  public BindDetailsTask(AppDetails appDetails, Drawable icon, String labelText, String sizeText, String dateText, String packageText, String extraText) {
    this.appDetails = appDetails;
    this.icon = icon;
    this.labelText = labelText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.packageText = packageText;
    this.extraText = extraText;
  }

  @Override
  public final void run() {
    AppDetails appDetails = this.appDetails;
    Drawable drawable = this.icon;
    String labelText = this.labelText;
    String sizeText = this.sizeText;
    String dateText = this.dateText;
    String packageText = this.packageText;
    String extraText = this.extraText;
    AppDetailsBinding binding = appDetails.binding;
    // A null binding skips every update, so a run after the views are released does nothing.
    if (binding != null) {
      binding.icon.setImageDrawable(drawable);
      // The title and package rows come from the fragment's own fields, not from constructor
      // values.
      appDetails.binding.titleText.setText(appDetails.unusedText);
      appDetails.binding.labelText.setText(labelText);
      appDetails.binding.packageText.setText(appDetails.packageName);
      appDetails.binding.sizeText.setText(sizeText);
      appDetails.binding.dateText.setText(dateText);
      appDetails.binding.versionText.setText(packageText);
      appDetails.binding.extraText.setText(extraText);
    }
  }
}
