/*
 * Shows app rows with a label, subtitle, check mark and icon, and reports taps to an
 * AppsClickListener. Binding fills the text and selection styling at once, clears the icon, then
 * queues an IconLoadTask on a single-thread executor. That task loads the icon off the main thread
 * and posts an AppIconSetTask through the main-looper handler to apply it. The viewDestroyed flag
 * is shared with IconLoadTask, which checks it before posting.
 */
package app.list.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemAppRowBinding;
import app.listeners.AppsClickListener;

import com.dp.appdriver.R;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    public final ArrayList<ActivityItem> items;
    /**
     * Bound to the main looper, so icon tasks posted from the executor thread run on the UI
     * thread, where views may be touched.
     */
    public final Handler handler;
    /**
     * One background thread, so icon loads run one at a time in the order rows were bound.
     */
    public final Executor executor;
    /**
     * Handed to each view holder when it is created; reassigning this field later does not reach
     * holders that already exist.
     */
    public AppsClickListener listener;
    /**
     * Read by IconLoadTask after loading an icon; while true, the loaded icon is dropped instead
     * of posted. Starts as false.
     */
    public boolean viewDestroyed;

    /**
     * Row holder that turns clicks and long presses into handleItemClick calls carrying an action
     * string and the row's current adapter position.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {

        public final AppsClickListener listener;
        public final ItemAppRowBinding binding;

        public AppViewHolder(final ItemAppRowBinding binding, final AppsClickListener listener) {
            super(binding.root);
            this.binding = binding;
            this.listener = listener;
            // The app icon gets its own click listener so that a tap on it can be told apart
            // from a tap on the row.
            binding.appIcon.setOnClickListener(this);
            binding.root.setOnClickListener(this);
            // Only the row root takes long presses; the icon has a click listener but no
            // long-click listener.
            binding.root.setOnLongClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // A tap arriving while the row has no adapter position, as during removal, is dropped
            // instead of sent with NO_POSITION.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // An icon tap sends "icon" and any other tap on the row sends "item".
                if (v == this.binding.appIcon) {
                    listener.handleItemClick("icon", getAdapterPosition());
                } else {
                    listener.handleItemClick("item", getAdapterPosition());
                }
            }
        }

        @Override
        public boolean onLongClick(final View v) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.handleItemClick("item_long", getAdapterPosition());
            }
            // Returns true even when the tap was dropped, so the long press is always consumed and
            // no ordinary click follows it.
            return true;
        }
    }

    public AppListAdapter(final ArrayList<ActivityItem> items, final AppsClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();
        this.viewDestroyed = false;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_apps, parent, false);
        // Look up the row's views; the ID of the first missing one is reported.
        int missingId = R.id.app_label;
        final TextView labelView = itemView.findViewById(R.id.app_label);
        if (labelView != null) {
            missingId = R.id.app_package;
            final TextView packageView = itemView.findViewById(R.id.app_package);
            if (packageView != null) {
                missingId = R.id.apps_checked;
                final ImageView checkedView = itemView.findViewById(R.id.apps_checked);
                if (checkedView != null) {
                    missingId = R.id.arrow;
                    final ImageView arrowView = itemView.findViewById(R.id.arrow);
                    if (arrowView != null) {
                        missingId = R.id.icon_view;
                        final ImageView iconView = itemView.findViewById(R.id.icon_view);
                        if (iconView != null) {
                            final ItemAppRowBinding binding = new ItemAppRowBinding(
                                    (ConstraintLayout) itemView, labelView, packageView,
                                    checkedView, arrowView, iconView);
                            return new AppViewHolder(binding, listener);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; missingId names that view, e.g. R.id.arrow
        // when label, package and check views were found but the arrow was not.
        throw new NullPointerException("Missing required view with ID: "
                .concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull final AppViewHolder holder, final int position) {
        // Taken on the main thread and handed to IconLoadTask, which loads the icon with it on the
        // executor thread.
        final Context context = holder.binding.title.getContext().getApplicationContext();
        // Clears the icon left from the row's previous item, so a recycled row shows none until
        // its own icon is posted.
        holder.binding.appIcon.setImageDrawable(null);
        holder.binding.title.setText(items.get(position).name);
        holder.binding.subtitle.setText(items.get(position).description);
        // Selection sets background, check mark visibility and icon opacity together; both
        // branches set all three, so a recycled row never keeps the other state.
        if (items.get(position).selected) {
            holder.binding.root.setBackgroundColor(c.c.b.d.a_2
                    .l(holder.itemView, R.attr.attr_selected_background));
            holder.binding.checkIcon.setVisibility(View.VISIBLE);
            // Selected rows dim the app icon to 18% opacity. Unselected rows restore full
            // opacity.
            holder.binding.appIcon.setAlpha(0.18F);
        } else {
            holder.binding.root.setBackgroundColor(c.c.b.d.a_2
                    .l(holder.itemView, R.attr.attr_background));
            holder.binding.checkIcon.setVisibility(View.GONE);
            holder.binding.appIcon.setAlpha(1F);
        }
        // Queues the load with this position and holder; IconLoadTask skips it if the list has
        // since shrunk to position or fewer items, e.g. position 5 with five items left.
        executor.execute(new IconLoadTask(this, position, context, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
