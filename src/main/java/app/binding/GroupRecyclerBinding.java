/*
 * Typed holder for one list screen's views, filled once by its constructor. Every stored field is
 * final, so a new instance is needed whenever the views change.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the root, banner layout, empty-list Group and RecyclerView of a list screen.
 */
public final class GroupRecyclerBinding {

    public final RelativeLayout bannerLayout;

    public final Group emptyGroup;

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * Arguments come in layout order, with the banner before the empty-list Group and the
     * RecyclerView after it, followed by the title.
     */
    public GroupRecyclerBinding(ConstraintLayout rootView,
                                ImageView iconImage,
                                RelativeLayout bannerLayout,
                                Group emptyGroup,
                                RecyclerView recyclerView,
                                TextView titleText) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.emptyGroup = emptyGroup;
        this.recyclerView = recyclerView;
    }
}
