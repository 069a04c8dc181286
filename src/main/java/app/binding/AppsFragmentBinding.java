package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dp.appdriver.views.BatchLayout;
import com.dp.appdriver.views.SearchView;
import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

/**
 * Views of the apps list screen: header and count texts, sort, filter and refresh icons, the batch
 * layout, the search view and the shimmer list.
 */
public final class AppsFragmentBinding {

    public final ConstraintLayout root;
    public final RelativeLayout container;
    public final TextView header;
    public final BatchLayout batchLayout;
    public final TextView totalText;
    public final TextView selectedText;
    public final TextView emptyText;
    public final ImageView sortIcon;
    public final ImageView filterIcon;
    public final ImageView refreshIcon;
    public final Group group;
    public final ShimmerRecyclerViewX list;
    public final SearchView searchView;

    /**
     * Sixteen arguments in an order that differs from the fields: list comes after group and two
     * layout arguments, so check positions when calling.
     */
    public AppsFragmentBinding(ConstraintLayout root, RelativeLayout container, TextView header, BatchLayout batchLayout, 
            TextView totalText, TextView selectedText, TextView emptyText, ImageView sortIcon, ImageView filterIcon,
            ImageView refreshIcon, Group group, ImageView foregroundIcon, LinearLayout outSearch, ShimmerRecyclerViewX list,
            SearchView searchView, TextView textView2) {
        this.root = root;
        this.container = container;
        this.header = header;
        this.batchLayout = batchLayout;
        this.totalText = totalText;
        this.selectedText = selectedText;
        this.emptyText = emptyText;
        this.sortIcon = sortIcon;
        this.filterIcon = filterIcon;
        this.refreshIcon = refreshIcon;
        this.group = group;
        this.list = list;
        this.searchView = searchView;
    }
}
