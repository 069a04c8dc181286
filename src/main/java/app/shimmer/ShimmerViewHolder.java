/*
 * Holder whose item view is a ShimmerLayout inflated from viewholder_shimmer, with the caller's
 * item layout inflated as its child.
 */
package app.shimmer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dp.appdriver.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * A ViewHolder for {@link ShimmerAdapter}.
 */
public class ShimmerViewHolder extends RecyclerView.ViewHolder {

    public ShimmerLayout shimmerLayout;

    public ShimmerViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResourceId) {
        super(inflater.inflate(R.layout.viewholder_shimmer, parent, false));
        // The cast requires the root of viewholder_shimmer to be a ShimmerLayout; any other root
        // makes construction throw ClassCastException.
        shimmerLayout = (ShimmerLayout) this.itemView;
        // The item layout goes inside the ShimmerLayout root
        inflater.inflate(layoutResourceId, shimmerLayout, true);
    }

}
