/*
 * Keeps the activity it will close; onNavigateUp finishes that activity and returns true,
 * reporting Up as handled.
 */
package app.listeners;

import android.app.Activity;

/**
 * Asked when Up cannot navigate within the graph: it closes the screen.
 */
public final class NavigateUpFallbackListener implements b.s.v.c_2.OnNavigateUpListener {

    public final Activity activity;

    public NavigateUpFallbackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigateUp() {
        activity.finish();
        return true;
    }
}
