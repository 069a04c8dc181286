/*
 * Main-thread step of a cleaner-row icon load: applies the given drawable to one holder's icon
 * view.
 */
package app.list.adapter;

import android.graphics.drawable.Drawable;

public final class CleanerIconSetTask implements Runnable {

    public final CleanerAdapter.CleanerViewHolder holder;
    public final Drawable icon;

    public CleanerIconSetTask(final CleanerAdapter.CleanerViewHolder holder, final Drawable icon) {
        this.holder = holder;
        this.icon = icon;
    }

    @Override
    public final void run() {
        holder.binding.icon.setImageDrawable(icon);
    }
}
