/*
 * Holds the main screen's views: the constraint-layout root, the bottom navigation bar and the
 * fragment container view. The constructor stores each given view unchanged and checks none of
 * them for null.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding {

    public final ConstraintLayout root;
    public final BottomNavigationView bottomNav;
    public final FragmentContainerView fragmentContainer;

    public MainActivityBinding(ConstraintLayout root, BottomNavigationView bottomNav, FragmentContainerView fragmentContainer) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.fragmentContainer = fragmentContainer;
    }
}
