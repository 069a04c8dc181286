/*
 * Click handler that empties appSearch's search input by clearing its existing Editable in place.
 */
package app.actions;

import android.view.View;

import com.dp.appdriver.fragments.AppSearch;

public final class ClearSearchClickListener implements View.OnClickListener {

  public final AppSearch appSearch;

  public ClearSearchClickListener(AppSearch appSearch) {
    this.appSearch = appSearch;
  }

  @Override
  public final void onClick(View view) {
    // getText is checked for null first; if there is no text object, the click does nothing.
    if (appSearch.binding.searchInput.getText() != null) {
        appSearch.binding.searchInput.getText().clear();
    }
  }
}
