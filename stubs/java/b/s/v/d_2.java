/*
 * Stand-in for the AndroidX NavigationUI listener that a bottom navigation's item selection
 * goes through (shrunk name b.s.v.d_2): it navigates to the destination with the item's id.
 */
package b.s.v;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class d_2 implements BottomNavigationView.OnNavigationItemSelectedListener {

    private final NavController navController;

    public d_2(NavController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return navController.navigateToTop(item.getItemId());
    }
}
