/*
 * Linear layout manager with a caller-chosen orientation and reverse order, tied to one
 * ShimmerRecyclerViewX. Its p() override returns that view's U0 field each time it is called.
 */
package app.shimmer;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

/**
 * A LinearLayoutManager for {@link ShimmerRecyclerViewX}.
 */
public class ShimmerOrientedLinearManager extends LinearLayoutManager {

    public final ShimmerRecyclerViewX shimmerView;

    public ShimmerOrientedLinearManager(ShimmerRecyclerViewX shimmerView, Context context, int orientation,
                                        boolean reverseLayout) {
        super(orientation, reverseLayout);
        this.shimmerView = shimmerView;
    }

    @Override
    public boolean p() {
        return shimmerView.U0;
    }
}
