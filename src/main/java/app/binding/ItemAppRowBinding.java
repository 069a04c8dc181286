package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one app list row: title, subtitle, the check icon and the app icon.
 */
public final class ItemAppRowBinding {

    public final ConstraintLayout root;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView checkIcon;
    public final ImageView appIcon;

    /**
     * The arrow view is passed in but not kept.
     */
    public ItemAppRowBinding(ConstraintLayout root, TextView title, TextView subtitle, ImageView checkIcon, 
            ImageView arrow, ImageView appIcon) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.checkIcon = checkIcon;
        this.appIcon = appIcon;
    }
}
