/*
 * Holds a list screen's views: a constraint root, a relative-layout container and the recycler
 * view, each stored unchanged by the constructor.
 */
package app.binding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListFragmentBinding {

    public final ConstraintLayout root;
    public final RelativeLayout container;
    public final RecyclerView list;

    public ListFragmentBinding(ConstraintLayout root, RelativeLayout container, RecyclerView list) {
        this.root = root;
        this.container = container;
        this.list = list;
    }
}
