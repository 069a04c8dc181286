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
 * Views of the apps list screen: the banner, the batch counter, layout and buttons, the clear and
 * filter icons, the empty view, the search view and the shimmer list.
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
     * Sixteen arguments in an order that differs from the fields: recyclerView comes after
     * emptyView and two views that are not kept, so check positions when calling.
     */
    public AppsFragmentBinding(ConstraintLayout root, RelativeLayout appsBanner, TextView batchCounter,
            BatchLayout batchLayout, TextView btnBatchBackup, TextView btnBatchShare, TextView btnBatchUninstall,
            ImageView btnClearBatch, ImageView btnClearSearch, ImageView btnFilter, Group emptyView,
            ImageView emptyImage, LinearLayout linearLayout, ShimmerRecyclerViewX recyclerView,
            SearchView searchView, TextView emptyText) {
        this.root = root;
        this.appsBanner = appsBanner;
        this.batchCounter = batchCounter;
        this.batchLayout = batchLayout;
        this.btnBatchBackup = btnBatchBackup;
        this.btnBatchShare = btnBatchShare;
        this.btnBatchUninstall = btnBatchUninstall;
        this.btnClearBatch = btnClearBatch;
        this.btnClearSearch = btnClearSearch;
        this.btnFilter = btnFilter;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
}
