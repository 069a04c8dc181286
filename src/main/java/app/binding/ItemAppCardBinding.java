/*
 * Holds an app card's views: a Material card root with icon, title, subtitle, a linear progress
 * indicator and a status text. The constructor stores each argument unchanged in the field of the
 * same name.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemAppCardBinding {

    public final MaterialCardView root;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final LinearProgressIndicator progress;
    public final TextView status;

    public ItemAppCardBinding(MaterialCardView root, ImageView icon, TextView title, TextView subtitle, LinearProgressIndicator progress, TextView status) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
        this.status = status;
    }
}
