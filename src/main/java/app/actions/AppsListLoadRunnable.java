package app.actions;

import android.view.View;

import com.dp.appdriver.fragments.AppsFragment;
import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

@SuppressWarnings("CodeBlock2Expr")
public final class AppsListLoadRunnable implements Runnable
{
    // Root fragment that manages the main UI.
    public final AppsFragment fragment;

    public AppsListLoadRunnable(AppsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        // Once the views are gone, the whole swap is skipped.
        if (fragment.binding == null) return;
        fragment.appsAdapter.a.b();
        // Replace the shimmer placeholder with the real layout manager and adapter.
        ShimmerRecyclerViewX list = fragment.binding.recyclerView;
        list.U0 = true;
        list.setLayoutManager(list.S0);
        list.setAdapter(list.P0);
        // Search is enabled again only after the real list is in place.
        fragment.binding.searchView.setEnabled(true);
        // Show the empty view to the user if there are no apps to show.
        fragment.binding.emptyView.setVisibility(fragment.visibleApps.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
