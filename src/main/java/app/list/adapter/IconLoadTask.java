package app.list.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.support.AppUtils;

/**
 * Loads one row's app icon off the main thread and hands the result to the main thread. It is
 * queued by AppListAdapter.onBindViewHolder on the adapter's single-thread executor.
 */
public final class IconLoadTask implements Runnable {

    public final AppListAdapter adapter;
    public final int position;
    public final Context context;
    public final AppListAdapter.AppViewHolder holder;

    public IconLoadTask(final AppListAdapter adapter, final int position, final Context context,
                        final AppListAdapter.AppViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The list can shrink between binding and this run, so an index past the end loads
        // nothing.
        if (adapter.items.size() > position) {
            final Drawable icon = AppUtils.loadAppIcon(context,
                    adapter.items.get(position).description);
            // The icon is still loaded once the view is destroyed, but it is never posted to the row.
            if (!adapter.viewDestroyed) {
                adapter.handler.post(new AppIconSetTask(holder, icon));
            }
        }
    }
}
