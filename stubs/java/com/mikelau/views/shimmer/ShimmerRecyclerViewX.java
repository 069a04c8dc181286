/*
 * Stand-in for shimmer-recyclerview-x's ShimmerRecyclerViewX: s0() (showShimmerAdapter) swaps in
 * placeholder rows (the app's app.shimmer adapter and manager) and stops scrolling (U0); the
 * real layout manager and adapter set on it are kept in S0 and P0, so setting them back ends
 * the shimmer.
 */
package com.mikelau.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.shimmer.ShimmerAdapter;
import app.shimmer.ShimmerLinearManager;

public class ShimmerRecyclerViewX extends RecyclerView {

    public boolean U0 = true;
    public RecyclerView.m S0;
    public RecyclerView.Adapter P0;
    private final ShimmerAdapter shimmerAdapter = new ShimmerAdapter();
    private RecyclerView.m shimmerLayoutManager;

    public ShimmerRecyclerViewX(Context context) {
        this(context, null);
    }

    public ShimmerRecyclerViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML shimmer attributes are ignored and these fixed values are always used, whereas the
        // library reads them from the view's attributes.
        shimmerAdapter.layoutId = android.R.layout.simple_list_item_1;
        shimmerAdapter.itemCount = 10;
        shimmerAdapter.shimmerColor = 0x4DFFFFFF;
        shimmerAdapter.shimmerAngle = 20;
        shimmerAdapter.maskWidth = 0.5f;
        shimmerAdapter.shimmerAnimationDuration = 1500;
    }

    /** showShimmerAdapter. */
    public void s0() {
        U0 = false;
        if (shimmerLayoutManager == null) {
            // Always a linear manager, whereas the library picks linear, horizontal or grid from
            // its layout-manager attribute.
            shimmerLayoutManager = new ShimmerLinearManager(this, getContext());
        }
        setLayoutManager(shimmerLayoutManager);
        setAdapter(shimmerAdapter);
    }

    @Override
    public void setLayoutManager(RecyclerView.m manager) {
        if (manager != shimmerLayoutManager) {
            S0 = manager;
        }
        super.setLayoutManager(manager);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter != shimmerAdapter) {
            P0 = adapter;
        }
        super.setAdapter(adapter);
    }
}
