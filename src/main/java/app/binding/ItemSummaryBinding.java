/*
 * Keeps a summary row's root, icon, title and subtitle; the LinearLayout argument is accepted but
 * not stored, so no field refers to it.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemSummaryBinding {

    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public ItemSummaryBinding(ConstraintLayout root, ImageView icon, TextView title, TextView subtitle, LinearLayout other) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
