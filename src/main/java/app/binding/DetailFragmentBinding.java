package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Views of a detail screen: a FAB, a list with a progress indicator, title, subtitle, empty and
 * count texts, and a divider.
 */
public final class DetailFragmentBinding {

    public final ConstraintLayout root;
    public final ExtendedFloatingActionButton fab;
    public final RelativeLayout container;
    public final LinearProgressIndicator progress;
    public final RecyclerView list;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final TextView countText;
    public final View divider;

    public DetailFragmentBinding(ConstraintLayout root, ExtendedFloatingActionButton fab, RelativeLayout outList,
            LinearProgressIndicator progress, RecyclerView list, TextView titleText, TextView subtitleText, 
            TextView emptyText, TextView countText, TextView countText2, View divider) {
        this.root = root;
        this.fab = fab;
        // container is filled from the outList argument.
        this.container = outList;
        this.progress = progress;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.countText = countText;
        this.divider = divider;
    }
}
