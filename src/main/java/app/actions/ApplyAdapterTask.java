/*
 * Installs the search list's adapter. LoadInstalledAppsTask posts it to appSearch.handler. It
 * wraps appSearch.filteredItems in a ShortcutAdapter that also gets appSearch, keeps that adapter
 * in appSearch.adapter, sets it on binding.list, and only then runs the shimmer view's own reset
 * steps.
 */
package app.actions;

import app.list.adapter.ShortcutAdapter;

import com.dp.appdriver.fragments.AppSearch;
import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

public final class ApplyAdapterTask implements Runnable {

  public final AppSearch appSearch;

  public ApplyAdapterTask(AppSearch appSearch) {
    this.appSearch = appSearch;
  }

  @Override
  public final void run() {
    ShortcutAdapter shortcutAdapter = new ShortcutAdapter(appSearch.filteredItems, appSearch);
    appSearch.adapter = shortcutAdapter;
    appSearch.binding.list.setAdapter(shortcutAdapter);
    // Replace the shimmer placeholder with the real layout manager and adapter
    ShimmerRecyclerViewX shimmerRecyclerViewX = appSearch.binding.list;
    shimmerRecyclerViewX.U0 = true;
    shimmerRecyclerViewX.setLayoutManager(shimmerRecyclerViewX.S0);
    shimmerRecyclerViewX.setAdapter(shimmerRecyclerViewX.P0);
  }
}
