/*
 * Stateless, so one INSTANCE is shared. While any reselect listener is set, BottomNavigationView
 * stops passing reselection to its selection listener.
 */
package app.listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Reselecting the current bottom-navigation tab does nothing, so the tab is not opened again.
 */
public final class NavReselectedListener implements BottomNavigationView.OnItemReselectedListener {

    public static final NavReselectedListener INSTANCE = new NavReselectedListener();

    @Override
    public void onNavigationItemReselected(MenuItem item) {
    }
}
