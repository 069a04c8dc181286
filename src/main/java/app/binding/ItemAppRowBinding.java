package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one app list row: title, subtitle, a leading icon and a trailing icon.
 */
public final class ItemAppRowBinding {

    public final ConstraintLayout root;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final ImageView trailingIcon;

    /**
     * Argument order differs from field order, because title and subtitle come before icon.
     */
    public ItemAppRowBinding(ConstraintLayout root, TextView title, TextView subtitle, ImageView icon, 
            ImageView state, ImageView trailingIcon) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.trailingIcon = trailingIcon;
    }
}
