/*
 * Stand-in for AndroidX FragmentManager: adds fragments to containers and makes their lifecycle
 * calls in order (attach S, view Z and t0, resume p0, pause j0, destroy view a0, detach b0).
 * H(id) is findFragmentById.
 */
package androidx.fragment.app;

import android.content.Intent;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentManager {

    private final b.b.c.h activity;
    private final b.n.b.m parent;
    private final List<b.n.b.m> added = new ArrayList<>();
    private final Map<b.n.b.m, ViewGroup> containers = new HashMap<>();

    public FragmentManager(b.b.c.h activity, b.n.b.m parent) {
        this.activity = activity;
        this.parent = parent;
    }

    /**
     * Setting graphResId happens only in this stub; the AndroidX FragmentFactory just calls the
     * no-argument constructor, and NavHostFragment reads its graph on inflation.
     */
    public static b.n.b.m instantiate(String className, int navGraph) {
        try {
            b.n.b.m fragment = (b.n.b.m) Class.forName(className).getConstructor().newInstance();
            if (fragment instanceof NavHostFragment) {
                ((NavHostFragment) fragment).graphResId = navGraph;
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }

    private b.b.c.h host() {
        return activity != null ? activity : parent.host;
    }

    /** findFragmentById: the fragment added to the container with that id. */
    public b.n.b.m H(int id) {
        // Only fragments with a shown view are searched, because hide drops fragments from added;
        // AndroidX findFragmentById also finds active fragments on the back stack.
        for (b.n.b.m fragment : added) {
            if (containers.get(fragment).getId() == id) {
                return fragment;
            }
        }
        return null;
    }

    /** Attaches the fragment and shows its view in the container. */
    public void add(b.n.b.m fragment, ViewGroup container) {
        // The lifecycle calls run at once here, unlike AndroidX, where a committed transaction
        // runs later on the main thread.
        fragment.host = host();
        fragment.parentFragment = parent;
        fragment.S(fragment.host);
        show(fragment, container);
    }

    /** Shows the view of an attached fragment (again, after hide, with the view state hide saved). */
    public void show(b.n.b.m fragment, ViewGroup container) {
        added.add(fragment);
        containers.put(fragment, container);
        View view = fragment.Z(fragment.host.getLayoutInflater(), container, null);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
            fragment.a0_2 = new b.n.b.v0();
            fragment.t0(view, null);
            if (fragment.savedViewState != null) {
                view.restoreHierarchyState(fragment.savedViewState);
                fragment.savedViewState = null;
            }
            fragment.a0_2.start();
        }
        if (fragment.menuShown) {
            fragment.host.invalidateOptionsMenu();
        }
        if (fragment.host.isHostResumed()) {
            resume(fragment);
        }
    }

    /** Saves the fragment's view state and destroys its view but keeps it attached (a fragment on the back stack). */
    public void hide(b.n.b.m fragment) {
        // Unlike FragmentTransaction.hide in AndroidX, which only makes the view invisible, this
        // destroys the view and keeps the fragment attached.
        if (!added.remove(fragment)) {
            return;
        }
        ViewGroup container = containers.remove(fragment);
        if (fragment.resumed) {
            pause(fragment);
        }
        fragment.childFragments.dispatchDestroy();
        if (fragment.view != null) {
            fragment.savedViewState = new SparseArray<>();
            fragment.view.saveHierarchyState(fragment.savedViewState);
        }
        if (fragment.a0_2 != null) {
            fragment.a0_2.stop();
        }
        fragment.a0();
        if (fragment.view != null) {
            container.removeView(fragment.view);
        }
        fragment.view = null;
        fragment.a0_2 = null;
        if (fragment.menuShown && fragment.host != null) {
            fragment.host.invalidateOptionsMenu();
        }
    }

    /** Destroys the fragment's view and detaches it. */
    public void remove(b.n.b.m fragment) {
        hide(fragment);
        fragment.b0();
        fragment.host = null;
    }

    private static void resume(b.n.b.m fragment) {
        if (!fragment.resumed) {
            fragment.resumed = true;
            fragment.p0();
            fragment.childFragments.dispatchResume();
        }
    }

    private static void pause(b.n.b.m fragment) {
        if (fragment.resumed) {
            fragment.childFragments.dispatchPause();
            fragment.resumed = false;
            fragment.j0();
        }
    }

    public void dispatchResume() {
        for (b.n.b.m fragment : new ArrayList<>(added)) {
            resume(fragment);
        }
    }

    public void dispatchPause() {
        for (b.n.b.m fragment : new ArrayList<>(added)) {
            pause(fragment);
        }
    }

    public void dispatchDestroy() {
        List<b.n.b.m> fragments = new ArrayList<>(added);
        for (int i = fragments.size() - 1; i >= 0; i--) {
            remove(fragments.get(i));
        }
    }

    public void dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        for (b.n.b.m fragment : added) {
            if (fragment.menuShown) {
                fragment.Y(menu, inflater);
            }
            fragment.childFragments.dispatchCreateOptionsMenu(menu, inflater);
        }
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        for (b.n.b.m fragment : added) {
            if ((fragment.menuShown && fragment.h0(item))
                    || fragment.childFragments.dispatchOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
