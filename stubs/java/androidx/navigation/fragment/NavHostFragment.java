/*
 * Stand-in for AndroidX NavHostFragment: made by the FragmentContainerView that names it, it
 * reads the app:navGraph graph, shows the start destination and hosts the destinations as its
 * child fragments. R0() is findNavController, S0() getNavController.
 */
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavInflater;

public class NavHostFragment extends b.n.b.m {

    public int graphResId;
    private NavController navController;
    private FrameLayout frame;

    /** findNavController: the controller of the nearest NavHostFragment above the fragment. */
    public static NavController R0(b.n.b.m fragment) {
        // Only parent fragments are searched, unlike AndroidX, which also tries the fragment's
        // view.
        for (b.n.b.m f = fragment; f != null; f = f.parentFragment) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).S0();
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    public static NavController findNavController(b.n.b.m fragment) {
        return R0(fragment);
    }

    /** getNavController. */
    public NavController S0() {
        if (navController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }
        return navController;
    }

    public ViewGroup frame() {
        return frame;
    }

    @Override
    public void S(Context context) {
        super.S(context);
        // The controller is made and the graph read on attach here, while AndroidX NavHostFragment
        // does both in onCreate.
        if (navController == null) {
            navController = new NavController(this, context);
            host.p_3.a(this, navController.backCallback);
            if (graphResId != 0) {
                navController.d = new NavInflater(context).inflate(graphResId);
            }
        }
    }

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        frame = new FrameLayout(inflater.getContext());
        return frame;
    }

    /**
     * The graph's start destination is shown in a posted step, as fragment transactions run after
     * the host's onCreate: a destination the host navigates to in onCreate comes first.
     */
    @Override
    public void t0(View view, Bundle savedInstanceState) {
        if (navController.h.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (this.view != null && navController.h.isEmpty() && navController.d != null) {
                    navController.m(navController.d, null);
                }
            });
        } else {
            navController.restore();
        }
    }
}
