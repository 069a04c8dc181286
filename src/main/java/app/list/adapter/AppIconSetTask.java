/*
 * Main-thread step of an app-list icon load: applies a drawable that was loaded in the background
 * to one row's icon view.
 */
package app.list.adapter;

import android.graphics.drawable.Drawable;

public final class AppIconSetTask implements Runnable {

    public final AppListAdapter.AppViewHolder holder;
    public final Drawable icon;

    public AppIconSetTask(final AppListAdapter.AppViewHolder holder, final Drawable icon) {
        this.holder = holder;
        this.icon = icon;
    }

    @Override
    public final void run() {
        holder.binding.appIcon.setImageDrawable(icon);
    }
}
