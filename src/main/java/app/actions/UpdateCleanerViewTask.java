package app.actions;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.adapter.CleanerAdapter;

import com.dp.appdriver.fragments.MemoryCleaner;

import java.util.ArrayList;

/**
 * Main-thread step that shows the recent-app list once loading has finished.
 */
public final class UpdateCleanerViewTask implements Runnable {
    public final MemoryCleaner fragment;
    public final ArrayList<String> items;
    public UpdateCleanerViewTask(MemoryCleaner fragment, ArrayList<String> items) {
        this.fragment = fragment;
        this.items = items;
    }
    @Override
    public void run() {
        // With a null binding there is no view to fill, and the result is dropped.
        if (fragment.binding != null) {
            fragment.binding.list.setHasFixedSize(true);
            fragment.binding.list.setLayoutManager(new LinearLayoutManager(fragment.context));
            CleanerAdapter adapter = new CleanerAdapter(items);
            fragment.binding.list.setAdapter(adapter);
            fragment.binding.progress.setVisibility(View.GONE);
            // When there are items, the recent-apps label replaces the empty text. When there are
            // none, the empty text is shown and the label is left as it was.
            if (!items.isEmpty()) {
                fragment.binding.recentAppsLabel.setVisibility(View.VISIBLE);
                fragment.binding.emptyText.setVisibility(View.GONE);
            } else {
                fragment.binding.emptyText.setVisibility(View.VISIBLE);
            }
        }
    }
}
