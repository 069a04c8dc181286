package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the root, content layout, ConstraintLayout Group and RecyclerView of a list screen.
 */
public final class GroupRecyclerBinding {

    public final RelativeLayout contentLayout;

    public final Group groupView;

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * The root field is named rootView here, not root as in most other bindings.
     */
    public GroupRecyclerBinding(ConstraintLayout rootView,
                                ImageView iconImage,
                                RelativeLayout contentLayout,
                                Group groupView,
                                RecyclerView recyclerView,
                                TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.groupView = groupView;
        this.recyclerView = recyclerView;
    }
}
