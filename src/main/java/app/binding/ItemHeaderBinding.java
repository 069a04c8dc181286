package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a header row: an icon, a message and a title in a LinearLayout.
 */
public final class ItemHeaderBinding {

    public final LinearLayout root;
    public final ImageView icon;
    public final TextView message;
    public final TextView title;

    public ItemHeaderBinding(LinearLayout root, ImageView icon, TextView message, TextView title) {
        this.root = root;
        this.icon = icon;
        this.message = message;
        this.title = title;
    }
}
