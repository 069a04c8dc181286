package app.shimmer;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

/**
 * A vertical LinearLayoutManager that takes its q() result from the {@link ShimmerRecyclerViewX}.
 */
public class ShimmerLinearManager extends LinearLayoutManager {

    public final ShimmerRecyclerViewX shimmerView;

    /**
     * Orientation is fixed to vertical and not reversed. q() reads U0 from the given view on every
     * call, so that view must not be null.
     */
    public ShimmerLinearManager(ShimmerRecyclerViewX shimmerView, Context context) {
        super(VERTICAL, false);
        this.shimmerView = shimmerView;
    }

    @Override
    public boolean q() {
        return shimmerView.U0;
    }
}
