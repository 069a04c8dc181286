/*
 * Grid layout manager tied to one ShimmerRecyclerViewX. Its q() override returns that view's U0
 * field at call time, so the view's state, not the manager's, decides the result.
 */
package app.shimmer;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

/**
 * A GridLayoutManager for {@link ShimmerRecyclerViewX}.
 */
public class ShimmerGridManager extends GridLayoutManager {

    public final ShimmerRecyclerViewX shimmerView;

    public ShimmerGridManager(ShimmerRecyclerViewX shimmerView, Context context, int spanCount) {
        super(context, spanCount);
        this.shimmerView = shimmerView;
    }

    @Override
    public boolean q() {
        return this.shimmerView.U0;
    }
}
