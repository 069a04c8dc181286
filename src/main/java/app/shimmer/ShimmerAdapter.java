/*
 * Recycler adapter whose public fields are set by its owner and copied onto each holder's
 * ShimmerLayout when the holder is created, so later changes reach only holders created afterward.
 * Binding passes the item view and then the shimmer layout to the optional listener, and calls c()
 * on the layout whether or not a listener is set.
 */
package app.shimmer;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An Adapter that fills a list with shimmer placeholder items.
 */
public class ShimmerAdapter extends RecyclerView.Adapter {

    public int layoutId;
    public int shimmerColor;
    public float maskWidth;
    public int shimmerAngle;
    public int itemCount;
    public int shimmerAnimationDuration;
    public Drawable background;
    public ShimmerListener listener;
    public boolean animationReversed;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast assumes every holder came from onCreateViewHolder. The position is ignored, so
        // all itemCount rows look the same.
        ShimmerViewHolder vh = (ShimmerViewHolder) holder;
        if (listener != null) {
            listener.bindContent(vh.itemView);
            listener.bindShimmer(vh.shimmerLayout);
        }
        vh.shimmerLayout.c();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ShimmerViewHolder vh = new ShimmerViewHolder(inflater, parent, this.layoutId);
        vh.shimmerLayout.setShimmerColor(shimmerColor);
        vh.shimmerLayout.setShimmerAngle(shimmerAngle);
        vh.shimmerLayout.setMaskWidth(maskWidth);
        // A null background leaves the layout's background unchanged.
        if (background != null) {
            vh.shimmerLayout.setBackground(background);
        }
        vh.shimmerLayout.setShimmerAnimationDuration(shimmerAnimationDuration);
        vh.shimmerLayout.setAnimationReversed(animationReversed);

        return vh;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

}
