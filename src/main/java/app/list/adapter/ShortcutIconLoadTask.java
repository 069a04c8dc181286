/*
 * Pairs with ShortcutIconSetTask. run gets a drawable from AppUtils.loadAppIcon for the package at
 * position, and the set task, posted on adapter.mainHandler, puts that drawable on the captured
 * holder's icon view.
 */
package app.list.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.support.AppUtils;

/**
 * Loads a shortcut row's icon off the main thread, keyed by the package name at this position,
 * then posts it to the main handler.
 */
public final class ShortcutIconLoadTask implements Runnable {

    public final ShortcutAdapter adapter;
    public final Context context;
    public final int position;
    public final ShortcutAdapter.ShortcutViewHolder holder;

    public ShortcutIconLoadTask(final ShortcutAdapter adapter, final Context context, final int position,
                                final ShortcutAdapter.ShortcutViewHolder holder) {
        this.adapter = adapter;
        this.context = context;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // position is looked up when run executes, not when the task is built. It must still index
        // packageNames at that point, or get throws IndexOutOfBoundsException.
        final Drawable icon = AppUtils
                .loadAppIcon(context, adapter.packageNames.get(position));
        // The icon is posted unless adapter.viewDestroyed is true; then the loaded drawable is
        // dropped.
        if (!adapter.viewDestroyed) {
            adapter.mainHandler.post(new ShortcutIconSetTask(holder, icon));
        }
    }
}
