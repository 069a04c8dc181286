/*
 * Shows per-app usage cards and opens a details dialog when one is tapped. onCreateViewHolder
 * inflates item_app_usage into an ItemAppCardBinding, and onBindViewHolder fills it from the
 * adapter's AppUsageItem list: icon, name, formatted foreground time, a progress value from
 * percent and the launch count. A tap is handled inside the view holder, which casts its listener
 * to the AppUsage fragment and takes the item and context from that fragment instead of from the
 * adapter. The dialog layout is inflated on every tap and checked view by view before the item's
 * details are written into it and the dialog is shown.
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

import app.actions.AppUsageDismissListener;
import app.binding.ItemAppCardBinding;
import app.support.AppUtils;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.AppUsage;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.List;

public class AppUsageAdapter extends RecyclerView.Adapter<AppUsageAdapter.AppUsageViewHolder> {

    /**
     * Passed to every holder; it must be an AppUsage fragment, since holders cast it to one on tap
     * and any other type throws ClassCastException there.
     */
    public final AppUsageClickListener listener;
    /**
     * Source for binding and the item count; taps read the fragment's usageItems list instead.
     */
    public final List<AppUsageItem> items;

    /**
     * Declares no methods; it is only the listener's static type, and tap handling casts the
     * listener to AppUsage to use it.
     */
    public interface AppUsageClickListener {
    }

    /**
     * Card holder that builds, fills and shows the usage details dialog entirely inside onClick.
     */
    public static class AppUsageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ItemAppCardBinding binding;
        public AppUsageClickListener listener;

        public AppUsageViewHolder(final ItemAppCardBinding binding, final AppUsageClickListener listener) {
            super(binding.root);
            this.binding = binding;
            this.listener = listener;
            // Only the card root listens for clicks; no view inside the card has a listener of its
            // own.
            binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // RecyclerView.NO_POSITION is returned while the item is being removed or the
            // layout is pending. Taps in that state are ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                final int position = getAdapterPosition();
                // The listener doubles as the fragment: its usageItems supply the tapped item and
                // its context supplies inflation and the dialog builder.
                final AppUsage frag = (AppUsage) listener;
                // The position comes from this adapter but the item from the fragment's list, so a
                // position at or past that list's size, e.g. 4 with four entries, ends the tap
                // without a dialog.
                if (frag.usageItems.size() <= position) return;
                final AppUsageItem item = frag.usageItems.get(position);
                // No parent is given, so the view comes back unattached and the root's layout_
                // attributes are not applied; the dialog builder attaches it later.
                final View dialogView = LayoutInflater.from(frag.context)
                        .inflate(R.layout.dialog_app_usage, null, false);
                // Look up the dialog's views; the ID of the first missing one is reported.
                int missingId = R.id.dialog_label;
                final TextView labelView = dialogView.findViewById(R.id.dialog_label);
                if (labelView != null) {
                    missingId = R.id.imageView2;
                    // imageView2, imageView3, logo1 to logo4 and t1 to t4 are only checked for
                    // presence; none of them is written to.
                    if (dialogView.findViewById(R.id.imageView2) != null) {
                        missingId = R.id.imageView3;
                        if (dialogView.findViewById(R.id.imageView3) != null) {
                            missingId = R.id.last_used;
                            final TextView lastUsedView = dialogView.findViewById(R.id.last_used);
                            if (lastUsedView != null) {
                                missingId = R.id.launched;
                                final TextView launchedView = dialogView.findViewById(R.id.launched);
                                if (launchedView != null) {
                                    missingId = R.id.logo1;
                                    if (dialogView.findViewById(R.id.logo1) != null) {
                                        missingId = R.id.logo2;
                                        if (dialogView.findViewById(R.id.logo2) != null) {
                                            missingId = R.id.logo3;
                                            if (dialogView.findViewById(R.id.logo3) != null) {
                                                missingId = R.id.logo4;
                                                if (dialogView.findViewById(R.id.logo4) != null) {
                                                    missingId = R.id.t1;
                                                    if (dialogView.findViewById(R.id.t1) != null) {
                                                        missingId = R.id.t2;
                                                        if (dialogView.findViewById(R.id.t2) != null) {
                                                            missingId = R.id.t3;
                                                            if (dialogView.findViewById(R.id.t3) != null) {
                                                                missingId = R.id.t4;
                                                                if (dialogView.findViewById(R.id.t4) != null) {
                                                                    missingId = R.id.visible_time;
                                                                    final TextView visibleTimeView = dialogView.findViewById(R.id.visible_time);
                                                                    if (visibleTimeView != null) {
                                                                        missingId = R.id.wifi_down;
                                                                        final TextView wifiDownView = dialogView.findViewById(R.id.wifi_down);
                                                                        if (wifiDownView != null) {
                                                                            missingId = R.id.wifi_up;
                                                                            final TextView wifiUpView = dialogView.findViewById(R.id.wifi_up);
                                                                            if (wifiUpView != null) {
                                                                                // The dialog layout's root must be a LinearLayout,
                                                                                // or this cast throws ClassCastException.
                                                                                final LinearLayout dialogRoot = (LinearLayout) dialogView;
                                                                                labelView.setText(item.name);
                                                                                // Foreground time is formatted by the imported
                                                                                // AppUsage helper class, app.support.AppUtils, as on
                                                                                // the card.
                                                                                visibleTimeView.setText(AppUtils.formatDuration(item.foregroundTime));
                                                                                lastUsedView.setText(item.lastUsedText);
                                                                                // Plain concatenation, so a launchCount of 3 shows
                                                                                // as "3 раз".
                                                                                launchedView.setText(item.launchCount + " раз");
                                                                                // Sizes use app.util.AppUtils, written out in full
                                                                                // because the imported AppUtils is
                                                                                // app.support.AppUtils; the two classes are
                                                                                // distinct.
                                                                                wifiUpView.setText(app.util.AppUtils.formatSize(item.wifiUp));
                                                                                wifiDownView.setText(app.util.AppUtils.formatSize(item.wifiDown));
                                                                                // Built from the fragment's context, the same one
                                                                                // the dialog view was inflated with.
                                                                                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(frag.context);
                                                                                builder.setView(dialogRoot);
                                                                                // A shared listener instance handles OK; AlertDialog
                                                                                // dismisses the dialog itself after a button's
                                                                                // listener runs.
                                                                                builder.setPositiveButton(R.string.common_ok, AppUsageDismissListener.INSTANCE);
                                                                                // show() creates and displays the dialog in one
                                                                                // call; the return skips the error path below.
                                                                                builder.show();
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the sixteen lookups returns null; missingId names it,
                // e.g. R.id.t3 when every view before t3 was present. The throw happens inside the
                // tap, so a broken dialog layout fails on the first tap, not when the card is
                // created.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Takes an ArrayList but keeps it as a List; the reference is stored as given.
     */
    public AppUsageAdapter(final ArrayList<AppUsageItem> items, final AppUsageClickListener listener) {
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public AppUsageViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app_usage, parent, false);
        // Look up the card's views; the ID of the first missing one is reported.
        int missingId = R.id.app_icon;
        final ImageView iconView = itemView.findViewById(R.id.app_icon);
        if (iconView != null) {
            missingId = R.id.au_label;
            final TextView labelView = itemView.findViewById(R.id.au_label);
            if (labelView != null) {
                missingId = R.id.au_launch;
                final TextView launchView = itemView.findViewById(R.id.au_launch);
                if (launchView != null) {
                    missingId = R.id.au_pb;
                    final LinearProgressIndicator progressView = itemView.findViewById(R.id.au_pb);
                    if (progressView != null) {
                        missingId = R.id.au_times;
                        final TextView timesView = itemView.findViewById(R.id.au_times);
                        if (timesView != null) {
                            // The card layout's root must be a MaterialCardView; it becomes the
                            // binding root and the click target.
                            final MaterialCardView card = (MaterialCardView) itemView;
                            final ItemAppCardBinding binding = new ItemAppCardBinding(card, iconView,
                                    labelView, launchView, progressView, timesView);
                            return new AppUsageViewHolder(binding, listener);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; e.g. missingId is R.id.au_pb when icon, label
        // and launch views exist but the progress indicator does not.
        throw new NullPointerException("Missing required view with ID: "
                .concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull final AppUsageViewHolder holder, final int position) {
        // The icon is a Drawable already held by the item, so unlike the app list no background
        // load is queued here.
        holder.binding.icon.setImageDrawable(items.get(position).icon);
        holder.binding.title.setText(items.get(position).name);
        holder.binding.status.setText(AppUtils.formatDuration(items.get(position).foregroundTime));
        // The true flag animates the change; percent is used as given, so 40 fills 40% of the bar
        // while the indicator keeps its default maximum of 100.
        holder.binding.progress.setProgressCompat(items.get(position).percent, true);
        // Uses the same fixed suffix as the dialog's launch text, after a fixed prefix, e.g. count
        // 3 ends in "3 раз".
        holder.binding.subtitle.setText("Запущенный: " + items.get(position).launchCount + " раз");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
