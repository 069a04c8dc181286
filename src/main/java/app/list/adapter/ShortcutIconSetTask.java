/*
 * Holds one view holder and one drawable; run sets that drawable on the holder's icon view, and a
 * null drawable leaves the view without an image.
 */
package app.list.adapter;

import android.graphics.drawable.Drawable;

/**
 * Main-thread half of ShortcutIconLoadTask. It is posted through ShortcutAdapter.mainHandler because
 * views must be changed on their own thread.
 */
public final class ShortcutIconSetTask implements Runnable {

    public final ShortcutAdapter.ShortcutViewHolder holder;
    public final Drawable icon;

    public ShortcutIconSetTask(final ShortcutAdapter.ShortcutViewHolder holder, final Drawable icon) {
        this.holder = holder;
        this.icon = icon;
    }

    @Override
    public final void run() {
        holder.binding.icon.setImageDrawable(icon);
    }
}
