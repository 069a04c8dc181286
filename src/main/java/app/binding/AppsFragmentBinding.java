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
    public final RelativeLayout appsBanner;
    public final TextView batchCounter;
    public final BatchLayout batchLayout;
    public final TextView btnBatchBackup;
    public final TextView btnBatchShare;
    public final TextView btnBatchUninstall;
    public final ImageView btnClearBatch;
    public final ImageView btnClearSearch;
    public final ImageView btnFilter;
    public final Group emptyView;
    public final ShimmerRecyclerViewX recyclerView;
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
        this.appsBanner = container;
        this.batchCounter = header;
        this.batchLayout = batchLayout;
        this.btnBatchBackup = totalText;
        this.btnBatchShare = selectedText;
        this.btnBatchUninstall = emptyText;
        this.btnClearBatch = sortIcon;
        this.btnClearSearch = filterIcon;
        this.btnFilter = refreshIcon;
        this.emptyView = group;
        this.recyclerView = list;
        this.searchView = searchView;
    }
}
