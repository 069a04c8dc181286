package app.list.adapter;

import android.graphics.drawable.Drawable;

/**
 * Main-thread half of UsageIconLoadTask. It is posted through ShortcutAdapter.mainHandler because
 * views must be changed on their own thread.
 */
public final class UsageIconSetTask implements Runnable {

    public final ShortcutAdapter.ShortcutViewHolder holder;
    public final Drawable icon;

    public UsageIconSetTask(final ShortcutAdapter.ShortcutViewHolder holder, final Drawable icon) {
        this.holder = holder;
        this.icon = icon;
    }

    @Override
    public final void run() {
        final ShortcutAdapter.ShortcutViewHolder holder = this.holder;
        final Drawable icon = this.icon;
        holder.binding.icon.setImageDrawable(icon);
    }
}
