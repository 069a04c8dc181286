/*
 * Lists ResourceItem tag and value pairs as two-text rows. onCreateViewHolder inflates
 * item_resource, requires its guideline and both text views, and wraps them in an
 * ItemGuidedBinding. onBindViewHolder writes the tag to the title and the value to the subtitle,
 * reading the list reference given to the constructor at each call.
 */
package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemGuidedBinding;

import com.dp.appdriver.R;

import java.util.ArrayList;

public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.ResourceViewHolder> {

    public final ArrayList<ResourceItem> items;

    public static class ResourceViewHolder extends RecyclerView.ViewHolder {

        public ItemGuidedBinding binding;

        public ResourceViewHolder(final ItemGuidedBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public ResourceAdapter(final ArrayList<ResourceItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ResourceViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                 final int viewType) {
        // The parent is given so the row's own layout_ attributes are applied.
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_resource, parent, false);
        // Look up the row's views; the ID of the first missing one is reported.
        int missingId = R.id.guideline;
        // The guideline is only required to exist; it is kept in the binding but binding never
        // changes it.
        final Guideline guideline = itemView.findViewById(R.id.guideline);
        if (guideline != null) {
            missingId = R.id.resource_tag;
            final TextView tagView = itemView.findViewById(R.id.resource_tag);
            if (tagView != null) {
                missingId = R.id.resource_value;
                final TextView valueView = itemView.findViewById(R.id.resource_value);
                if (valueView != null) {
                    // The row layout's root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    final ConstraintLayout rootLayout = (ConstraintLayout) itemView;
                    final ItemGuidedBinding binding = new ItemGuidedBinding(rootLayout, guideline,
                            tagView, valueView);
                    return new ResourceViewHolder(binding);
                }
            }
        }
        // Reached only after a lookup returned null; e.g. missingId is R.id.resource_value when
        // the guideline and tag view were found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull final ResourceViewHolder holder, final int position) {
        holder.binding.title.setText(items.get(position).tag);
        // A null tag or value shows as empty text, since TextView.setText treats null as an empty
        // string.
        holder.binding.subtitle.setText(items.get(position).value);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
