/*
 * Plain holder for a list screen's views. It has no behavior, and the constructor sets each final
 * field exactly once from the matching argument.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ConstraintLayout root holding a RecyclerView, a banner RelativeLayout, a divider view, an icon
 * and a title.
 */
public final class RecyclerListBinding {

    public final ImageView iconImage;

    public final RecyclerView recyclerView;

    public final ConstraintLayout root;

    public final View dividerView;

    public final RelativeLayout bannerLayout;

    public final TextView titleText;

    /**
     * Arguments put the RecyclerView and banner before the divider, icon and title, an order
     * different from the field declarations, so match by name, not position, when editing.
     */
    public RecyclerListBinding(ConstraintLayout root,
                               RecyclerView recyclerView,
                               RelativeLayout bannerLayout,
                               View dividerView,
                               ImageView iconImage,
                               TextView titleText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.bannerLayout = bannerLayout;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
