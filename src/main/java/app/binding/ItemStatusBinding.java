/*
 * Keeps a status row's root, title, divider and one icon.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemStatusBinding {

    public final ConstraintLayout root;
    public final TextView title;
    public final ImageView icon;
    public final View divider;

    public ItemStatusBinding(ConstraintLayout root, ImageView leading, TextView title, ImageView trailing, View divider) {
        this.root = root;
        this.title = title;
        // Of the two image views given, icon holds the trailing one; the leading view is not kept.
        this.icon = trailing;
        this.divider = divider;
    }
}
