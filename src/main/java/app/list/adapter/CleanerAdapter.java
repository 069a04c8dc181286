/*
 * Lists package names as rows showing an app label, the package name and an icon. Binding writes
 * the package name and its looked-up label at once, clears the icon and queues a
 * CleanerIconLoadTask on a single-thread executor. That task loads the icon in the background and
 * posts a CleanerIconSetTask through the main-looper handler to apply it. Both task classes reach
 * back into this adapter's items and handler.
 */
package app.list.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSummaryBinding;
import app.support.AppUtils;

import com.dp.appdriver.R;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CleanerAdapter extends RecyclerView.Adapter<CleanerAdapter.CleanerViewHolder> {

    /**
     * Package names; each one is both a row's subtitle and the key for its label and icon lookups.
     */
    public final ArrayList<String> items;
    /**
     * Main-looper handler through which CleanerIconLoadTask returns icons to the UI thread.
     */
    public final Handler handler;
    /**
     * One background thread, so icon loads run one at a time in bind order.
     */
    public final Executor executor;

    public static class CleanerViewHolder extends RecyclerView.ViewHolder {

        public final ItemSummaryBinding binding;

        public CleanerViewHolder(final ItemSummaryBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public CleanerAdapter(final ArrayList<String> items) {
        this.items = items;
        this.handler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();
    }

    @NonNull
    @Override
    public CleanerViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cleaner, parent, false);
        // Look up the row's views; the ID of the first missing one is reported.
        int missingId = R.id.cleaner_app_icon;
        final ImageView iconView = itemView.findViewById(R.id.cleaner_app_icon);
        if (iconView != null) {
            missingId = R.id.cleaner_app_label;
            final TextView labelView = itemView.findViewById(R.id.cleaner_app_label);
            if (labelView != null) {
                missingId = R.id.cleaner_app_package;
                final TextView packageView = itemView.findViewById(R.id.cleaner_app_package);
                if (packageView != null) {
                    missingId = R.id.linearLayout2;
                    // linearLayout2 is required and kept in the binding, but binding never writes
                    // to it.
                    final LinearLayout textLayout = itemView.findViewById(R.id.linearLayout2);
                    if (textLayout != null) {
                        // The root is cast to ConstraintLayout; a row layout with another root
                        // type throws ClassCastException here.
                        final ItemSummaryBinding binding = new ItemSummaryBinding(
                                (ConstraintLayout) itemView, iconView, labelView, packageView,
                                textLayout);
                        return new CleanerViewHolder(binding);
                    }
                }
            }
        }
        // Reached only after a lookup returned null; e.g. missingId is R.id.cleaner_app_package
        // when the icon and label views were found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull final CleanerViewHolder holder, final int position) {
        // Cleared first, so a recycled row does not show the previous package's icon while the new
        // one loads.
        holder.binding.icon.setImageDrawable(null);
        holder.binding.subtitle.setText(items.get(position));
        // The label lookup runs on the main thread during binding, unlike the icon, which is
        // loaded on the executor.
        holder.binding.title.setText(AppUtils.getAppLabel(holder.binding.root.getContext(),
                items.get(position)));
        // The task captures position now and reads items.get(position) later on the background
        // thread.
        executor.execute(new CleanerIconLoadTask(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
