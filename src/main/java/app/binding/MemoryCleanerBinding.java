/*
 * Holder for the memory cleaner screen's views, set once and exposed through final fields. The
 * list, its progress indicator and an empty text are held together, so one binding covers the
 * loading, list and empty states. The RAM texts and the clean button sit beside them.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Views of the memory cleaner screen: the clean FAB, the banner container, the recent-apps list
 * with a progress indicator, the empty, RAM details and RAM percent texts, the recent-apps label,
 * and a divider.
 */
public final class MemoryCleanerBinding {

    public final ConstraintLayout root;
    public final ExtendedFloatingActionButton fab;
    public final RelativeLayout container;
    public final LinearProgressIndicator progress;
    public final RecyclerView list;
    public final TextView emptyText;
    public final TextView ramDetailsText;
    public final TextView ramPercentText;
    public final TextView recentAppsLabel;
    public final View divider;

    /**
     * The parameter named banner fills container. After the list come five TextViews (empty, RAM
     * details, RAM percent, recent-apps label and percent sign), then the divider. Because they
     * share a type, only their position ties them to fields.
     */
    public MemoryCleanerBinding(ConstraintLayout root, ExtendedFloatingActionButton fab, RelativeLayout banner,
            LinearProgressIndicator progress, RecyclerView list, TextView emptyText, TextView ramDetailsText, 
            TextView ramPercentText, TextView recentAppsLabel, TextView percentSign, View divider) {
        this.root = root;
        this.fab = fab;
        this.container = banner;
        this.progress = progress;
        this.list = list;
        this.emptyText = emptyText;
        this.ramDetailsText = ramDetailsText;
        this.ramPercentText = ramPercentText;
        this.recentAppsLabel = recentAppsLabel;
        this.divider = divider;
    }
}
