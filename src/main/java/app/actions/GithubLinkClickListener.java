/*
 * Click handler that opens one fixed web address through AppUtils.openUrl. It uses the
 * OpenSourceLicense fragment's context as read when the click happens, not when the listener is
 * built.
 */
package app.actions;

import android.view.View;

import com.dp.appdriver.fragments.OpenSourceLicense;
import app.util.AppUtils;

public final class GithubLinkClickListener implements View.OnClickListener {
  public final OpenSourceLicense openSourceLicense;

  public GithubLinkClickListener(OpenSourceLicense openSourceLicense) {
    this.openSourceLicense = openSourceLicense;
  }

  @Override
  public final void onClick(View view) {
    AppUtils.openUrl(this.openSourceLicense.context, "https://github.com/mike14u/shimmer-recyclerview-x");
  }
}
