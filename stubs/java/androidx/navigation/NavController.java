/*
 * Stand-in for AndroidX NavController, written from its callers: it keeps the back stack h
 * (oldest first, graph entries included), shows fragment destinations in its NavHostFragment,
 * starts activity destinations with the arguments as extras, and tells its listeners of each
 * change. Shrunk members: a context, b_4 activity, d graph, d() current entry, e() current
 * destination, f() destination count, g() graph, h() navigate, j() popBackStack, m() setGraph.
 */
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

public class NavController {

    public Context a;
    public Activity b_4;
    public b.s.k d;
    public final Deque<b.s.e_2> h = new ArrayDeque<>();

    private final NavHostFragment hostFragment;
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    public final b.a.b_2 backCallback = new b.a.b_2(false) {
        @Override
        public void a() {
            j();
        }
    };

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, b.s.j destination, Bundle arguments);
    }

    public NavController(NavHostFragment hostFragment, Context context) {
        this.hostFragment = hostFragment;
        this.a = context;
        this.b_4 = context instanceof Activity ? (Activity) context : null;
    }

    /** addOnDestinationChangedListener; a listener hears of the current destination at once. */
    public void a(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (!h.isEmpty()) {
            listener.onDestinationChanged(this, e(), d().args);
        }
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.remove(listener);
    }

    /** getCurrentBackStackEntry. */
    public b.s.e_2 d() {
        return h.peekLast();
    }

    /** getCurrentDestination. */
    public b.s.j e() {
        b.s.e_2 entry = d();
        return entry == null ? null : entry.k;
    }

    /** The number of destinations, not graphs, on the back stack. */
    public int f() {
        int count = 0;
        for (b.s.e_2 entry : h) {
            if (!(entry.k instanceof b.s.k)) {
                count++;
            }
        }
        return count;
    }

    /** getGraph. */
    public b.s.k g() {
        if (d == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return d;
    }

    /** navigate(resId, args, navOptions): resId is an action of the current destination or a destination id. */
    public void h(int resId, Bundle args, Object navOptions) {
        // navOptions is ignored here, while AndroidX applies its popUpTo, launchSingleTop and
        // animations.
        b.s.j current = h.isEmpty() ? d : e();
        if (current == null) {
            throw new IllegalStateException("no current navigation node");
        }
        b.s.j.Action action = current.action(resId);
        int destId = action != null ? action.destinationId : resId;
        if (action != null && action.popUpTo != 0) {
            popTo(action.popUpTo, action.popUpToInclusive);
        }
        // An id of 0 only notifies listeners here, while AndroidX throws unless navOptions carries
        // a popUpTo.
        if (destId == 0) {
            dispatchChanged();
            return;
        }
        b.s.j node = find(destId);
        if (node == null) {
            String dest = b.s.j.g(a, destId);
            if (action != null) {
                throw new IllegalArgumentException("Navigation destination " + dest + " referenced from action "
                        + b.s.j.g(a, resId) + " cannot be found from the current destination " + current);
            }
            throw new IllegalArgumentException("Navigation action/destination " + dest
                    + " cannot be found from the current destination " + current);
        }
        navigate(node, args);
    }

    /** Navigates to a top destination of the graph as a bottom navigation does: back to the start first. */
    public boolean navigateToTop(int destId) {
        // AndroidX NavController has no such method; NavigationUI gets this by navigating with
        // popUpTo the start destination in navOptions.
        b.s.j node = d == null ? null : d.find(destId);
        if (node == null) {
            return false;
        }
        if (node == e()) {
            return true;
        }
        popTo(d.t, false);
        if (node != e()) {
            navigate(node, null);
        } else {
            dispatchChanged();
        }
        return true;
    }

    /** popBackStack: removes the current destination. */
    public boolean j() {
        if (f() == 0) {
            return false;
        }
        popEntry();
        while (!h.isEmpty() && h.peekLast().k instanceof b.s.k && f() == 0) {
            h.removeLast();
        }
        showTop();
        dispatchChanged();
        return true;
    }

    /** setGraph(graph, startArgs): clears the back stack and shows the graph's start destination. */
    public void m(b.s.k graph, Bundle startArgs) {
        while (!h.isEmpty()) {
            popEntry();
        }
        d = graph;
        navigate(graph, startArgs);
    }

    private b.s.j find(int id) {
        if (d == null) {
            return null;
        }
        if (d.m == id) {
            return d;
        }
        b.s.j current = e();
        b.s.k graph = current == null ? d : current instanceof b.s.k ? (b.s.k) current : current.l;
        return graph.find(id);
    }

    private void navigate(b.s.j node, Bundle args) {
        Bundle finalArgs = node.b(args);
        if (node.isActivity) {
            Intent intent = new Intent();
            intent.setClassName(a, node.className);
            if (finalArgs != null) {
                intent.putExtras(finalArgs);
            }
            if (!(a instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            a.startActivity(intent);
            return;
        }
        if (node instanceof b.s.k) {
            b.s.k graph = (b.s.k) node;
            h.addLast(new b.s.e_2(graph, finalArgs));
            b.s.j start = graph.startNode();
            if (start == null) {
                throw new IllegalArgumentException("navigation destination " + b.s.j.g(a, graph.t)
                        + " is not a direct child of this NavGraph");
            }
            navigate(start, args);
            return;
        }
        b.s.e_2 top = d();
        if (top != null && top.fragment != null) {
            hostFragment.childFragments.hide(top.fragment);
        }
        b.s.e_2 entry = new b.s.e_2(node, finalArgs);
        entry.fragment = androidx.fragment.app.FragmentManager.instantiate(node.className, 0);
        entry.fragment.q = finalArgs;
        h.addLast(entry);
        hostFragment.childFragments.add(entry.fragment, hostFragment.frame());
        dispatchChanged();
    }

    private void popEntry() {
        b.s.e_2 entry = h.removeLast();
        if (entry.fragment != null) {
            hostFragment.childFragments.remove(entry.fragment);
        }
    }

    /** Pops entries above the destination destId (and it too if inclusive). */
    private void popTo(int destId, boolean inclusive) {
        boolean found = false;
        for (Iterator<b.s.e_2> it = h.descendingIterator(); it.hasNext(); ) {
            if (it.next().k.m == destId) {
                found = true;
                break;
            }
        }
        if (!found) {
            return;
        }
        while (h.peekLast().k.m != destId) {
            popEntry();
        }
        if (inclusive) {
            popEntry();
        }
        showTop();
    }

    /** Shows the view of the top entry's fragment again if it was hidden. */
    private void showTop() {
        b.s.e_2 top = d();
        if (top != null && top.fragment != null && top.fragment.view == null) {
            hostFragment.childFragments.show(top.fragment, hostFragment.frame());
        }
    }

    /** Shows the current fragment again after the host's view was recreated. */
    public void restore() {
        showTop();
    }

    private void dispatchChanged() {
        backCallback.a = f() > 1;
        b.s.e_2 entry = d();
        if (entry == null) {
            return;
        }
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, entry.k, entry.args);
        }
    }
}
