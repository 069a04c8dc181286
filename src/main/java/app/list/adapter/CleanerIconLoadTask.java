/*
 * Background step of a cleaner-row icon load: on the executor thread it loads the icon for the
 * package name at the captured position, then posts a CleanerIconSetTask so that the view is
 * touched only on the main thread.
 */
package app.list.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.support.AppUtils;

public final class CleanerIconLoadTask implements Runnable {

    public final CleanerAdapter adapter;
    public final CleanerAdapter.CleanerViewHolder holder;
    public final int position;

    public CleanerIconLoadTask(final CleanerAdapter adapter,
                               final CleanerAdapter.CleanerViewHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void run() {
        final Context context = holder.binding.root.getContext().getApplicationContext();
        final Drawable icon = AppUtils.loadAppIcon(context, adapter.items.get(position));
        adapter.handler.post(new CleanerIconSetTask(holder, icon));
    }
}
