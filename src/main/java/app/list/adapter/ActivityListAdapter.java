/*
 * Shows ActivityItem entries in a RecyclerView, one two-text row per item. onCreateViewHolder
 * inflates item_activities and wraps its name and package TextViews in a TwoTextBinding kept by
 * the view holder. onBindViewHolder then copies the item's name and description into that binding.
 * The constructor keeps the caller's list reference, so the row count and text follow that list's
 * current contents.
 */
package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwoTextBinding;

import com.dp.appdriver.R;

import java.util.ArrayList;

public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ActivityViewHolder> {

    /**
     * Caller's list, kept by reference; binding and getItemCount read it at call time, so edits
     * reach the screen only after the usual RecyclerView notify calls.
     */
    public final ArrayList<ActivityItem> items;

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        public final TwoTextBinding binding;

        public ActivityViewHolder(final TwoTextBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public ActivityListAdapter(final ArrayList<ActivityItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                 final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_activities, parent, false);
        // Look up the row's views; the ID of the first missing one is reported.
        int missingId = R.id.activities_name;
        final TextView nameView = itemView.findViewById(R.id.activities_name);
        if (nameView != null) {
            missingId = R.id.activities_package_name;
            final TextView packageView = itemView.findViewById(R.id.activities_package_name);
            if (packageView != null) {
                // The inflated root is cast to ConstraintLayout; a row layout with any other root
                // type throws ClassCastException here.
                return new ActivityViewHolder(
                        new TwoTextBinding((ConstraintLayout) itemView, nameView, packageView));
            }
        }
        // Reached only after a lookup returned null; missingId then holds that view's ID, e.g.
        // R.id.activities_package_name when the name view was found but the package view was not.
        throw new NullPointerException("Missing required view with ID: "
                .concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull final ActivityViewHolder holder, final int position) {
        // The name goes to the title text and the description to the value text; position must lie
        // within items.
        holder.binding.titleText.setText(items.get(position).name);
        holder.binding.valueText.setText(items.get(position).description);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
