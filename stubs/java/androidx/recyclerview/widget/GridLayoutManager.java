/* Stand-in for AndroidX GridLayoutManager: a vertical list in spanCount columns. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // spanCount is not checked here, and 0 leads to a division by zero in RecyclerView;
        // AndroidX throws IllegalArgumentException for a span count below 1.
        this.spanCount = spanCount;
    }
}
