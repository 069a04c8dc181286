package app.actions;

import android.view.View;

import com.dp.appdriver.fragments.OpenSourceLicense;
import app.util.AppUtils;

/**
 * Passes the fixed link and the fragment's context, read at click time, to AppUtils.openUrl.
 */
public final class FreepikLinkClickListener implements View.OnClickListener {
  public final OpenSourceLicense openSourceLicense;

  public FreepikLinkClickListener(OpenSourceLicense openSourceLicense) {
    this.openSourceLicense = openSourceLicense;
  }

  @Override
  public final void onClick(View view) {
    AppUtils.openUrl(this.openSourceLicense.context, "https://www.freepik.com");
  }
}
