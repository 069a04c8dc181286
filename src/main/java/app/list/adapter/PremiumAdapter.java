/*
 * Shows PremiumItem rows, each an icon, a title and a message. The items carry Android resource
 * IDs rather than values, so binding passes them to setImageResource and the resource-ID overloads
 * of setText, which resolve them against the app's resources. onCreateViewHolder inflates
 * item_premium and wraps its three views in an ItemHeaderBinding kept by the view holder.
 */
package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemHeaderBinding;

import com.dp.appdriver.R;

import java.util.ArrayList;

public class PremiumAdapter extends RecyclerView.Adapter<PremiumAdapter.PremiumViewHolder> {

    public final ArrayList<PremiumItem> items;

    public static class PremiumViewHolder extends RecyclerView.ViewHolder {

        public final ItemHeaderBinding binding;

        public PremiumViewHolder(final ItemHeaderBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public PremiumAdapter(final ArrayList<PremiumItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public PremiumViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_premium, parent, false);
        // Look up the row's views; the ID of the first missing one is reported.
        int missingId = R.id.icon;
        final ImageView iconView = itemView.findViewById(R.id.icon);
        if (iconView != null) {
            missingId = R.id.msg;
            final TextView msgView = itemView.findViewById(R.id.msg);
            if (msgView != null) {
                missingId = R.id.title;
                final TextView titleView = itemView.findViewById(R.id.title);
                if (titleView != null) {
                    // The row layout's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    final LinearLayout rootLayout = (LinearLayout) itemView;
                    final ItemHeaderBinding binding = new ItemHeaderBinding(rootLayout, iconView,
                            msgView, titleView);
                    return new PremiumViewHolder(binding);
                }
            }
        }
        // Reached only after a lookup returned null; e.g. missingId is R.id.title when the icon
        // and message views were found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull final PremiumViewHolder holder, final int position) {
        holder.binding.icon.setImageResource(items.get(position).iconRes);
        // titleRes is an int, so setText(int) treats it as a string resource ID; an ID with no
        // such resource throws Resources.NotFoundException.
        holder.binding.title.setText(items.get(position).titleRes);
        holder.binding.message.setText(items.get(position).messageRes);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
