/*
 * Stand-in for the AndroidX NavigationUI destination listener of a bottom navigation (shrunk
 * name b.s.v.e_2): it checks the item of the new destination (or of a graph holding it), and
 * removes itself once the view is gone.
 */
package b.s.v;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public class e_2 implements NavController.OnDestinationChangedListener {

    private final WeakReference<BottomNavigationView> viewRef;
    private final NavController navController;

    public e_2(WeakReference<BottomNavigationView> viewRef, NavController navController) {
        this.viewRef = viewRef;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, b.s.j destination, Bundle arguments) {
        BottomNavigationView view = viewRef.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            for (b.s.j node = destination; node != null; node = node.l) {
                if (node.m == item.getItemId()) {
                    view.updateSelection(item.getItemId());
                    return;
                }
            }
        }
    }
}
