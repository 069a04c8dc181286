package app.shimmer;

import android.view.View;

/**
 * Implement this interface to bind Shimmer data to View object.
 */
public interface ShimmerListener {

    /**
     * Bind Shimmer layout.
     * @param shimmerLayout The {@code ShimmerLayout} of a {@link ShimmerViewHolder}
     */
    void bindShimmer(View shimmerLayout);

    /**
     * Bind the Shimmer layout content.
     * @param content The item view of a {@link ShimmerViewHolder}
     */
    void bindContent(View content);

}
