/*
 * Shows package names as rows that hold an app label and icon. On a tap, it passes that app's
 * details to the previous navigation entry. Each bind sets the label at once, clears the icon and
 * queues ShortcutIconLoadTask on one background executor shared by every row. The click handler
 * casts the listener to AppSearch and reads the package from its filteredItems. It builds a
 * ParcelableAppInfo, stores it under "key" on the nearest earlier back-stack entry whose k is not
 * a b.s.k, then calls j() on the controller.
 */
package app.list.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemStatusBinding;
import app.support.AppUtils;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.AppSearch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ShortcutViewHolder> {
    public final SearchListener listener;
    /**
     * A single thread runs icon tasks one at a time, in the order the rows were bound.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The caller's list is stored as is, so getItemCount() reflects any later changes the caller
     * makes to it.
     */
    public final ArrayList<String> packageNames;
    public boolean viewDestroyed;

    public ShortcutAdapter(ArrayList<String> packageNames, SearchListener listener) {
        this.packageNames = packageNames;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ShortcutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shortcut_search, parent, false);
        // tracks which view is reported if one is missing from the layout
        int missingId = R.id.arrow;
        ImageView arrow = view.findViewById(R.id.arrow);
        if (arrow != null) {
            // Each found view moves missingId on to the next ID before that view is looked up. For
            // example, if the label is absent, arrow was found and missingId is already
            // shortcut_item_app_label.
            missingId = R.id.shortcut_item_app_label;
            TextView label = view.findViewById(R.id.shortcut_item_app_label);
            if (label != null) {
                missingId = R.id.shortcut_item_icon_view;
                ImageView icon = view.findViewById(R.id.shortcut_item_icon_view);
                if (icon != null) {
                    missingId = R.id.view2;
                    View divider = view.findViewById(R.id.view2);
                    if (divider != null) {
                        // The layout's root must be a ConstraintLayout for this cast.
                        ItemStatusBinding binding = new ItemStatusBinding((ConstraintLayout) view, arrow, label, icon, divider);
                        return new ShortcutViewHolder(binding, listener);
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull ShortcutViewHolder holder, int pos) {
        Context context = holder.binding.root.getContext().getApplicationContext();

        // Clearing first keeps a recycled holder from showing the previous row's icon until the
        // new one is set.
        holder.binding.icon.setImageDrawable(null);

        holder.binding.title.setText(AppUtils.getAppLabel(context, packageNames.get(pos)));

        // The task receives this position and holder, and the icon work runs off the main thread.
        this.executor.execute(new ShortcutIconLoadTask(this, context, pos, holder));
    }

    @Override
    public int getItemCount() {
        return packageNames.size();
    }

    /**
     * Declares no methods, but ShortcutViewHolder.onClick casts it to AppSearch, so the listener
     * passed in must be one.
     */
    public interface SearchListener {
    }

    public static class ShortcutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemStatusBinding binding;
        public final SearchListener listener;

        public ShortcutViewHolder(ItemStatusBinding binding, SearchListener listener) {
            super(binding.root);
            this.binding = binding;
            this.binding.root.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            int pos = g();
            if (pos != RecyclerView.NO_POSITION) {
                AppSearch appSearch = (AppSearch) this.listener;
                // The position indexes AppSearch.filteredItems, not packageNames, so both lists
                // must hold the same packages in the same order.
                String pkg = appSearch.filteredItems.get(pos);
                Context context = appSearch.context;
                // Any exception ends the click silently, with nothing stored and no navigation.
                // This includes the NameNotFoundException thrown when the package is no longer
                // installed.
                try {
                    PackageManager pm = context.getPackageManager();
                    ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
                    Drawable icon = ai.loadIcon(pm);
                    String label = ai.loadLabel(pm).toString();
                    ParcelableAppInfo pai = new ParcelableAppInfo();
                    pai.icon = icon;
                    pai.label = label;
                    pai.packageName = pkg;
                    NavController navController = NavHostFragment.R0(appSearch);
                    // skip the current entry, then take the first previous entry that is not a graph
                    Iterator<b.s.e_2> backStackEntries = navController.h.descendingIterator();
                    b.s.e_2 previousEntry = null;
                    // Reading from the top of [A, K1, B, C], where K1's k is a b.s.k, C is skipped
                    // and B is taken. With only [K1, C], nothing is found and previousEntry stays
                    // null.
                    if (backStackEntries.hasNext()) {
                        backStackEntries.next();
                        while (backStackEntries.hasNext()) {
                            b.s.e_2 next = backStackEntries.next();
                            if (!(next.k instanceof b.s.k)) {
                                previousEntry = next;
                                break;
                            }
                        }
                    }
                    // The value is stored only if such an entry exists, but j() is called either
                    // way.
                    if (previousEntry != null) previousEntry.b().a("key", pai);
                    navController.j();
                } catch (Exception ignore) {
                }
            }
        }
    }
}
