/*
 * Stand-in for AndroidX NavDestination (shrunk name b.s.j): m is the id, l the parent graph.
 * A destination is a fragment or an activity named by class, with a label and its actions.
 */
package b.s;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class j {

    public int m;
    public k l;
    public String className;
    public boolean isActivity;
    public CharSequence label;
    public final Map<Integer, Action> actions = new HashMap<>();

    /** A navigation action: where it leads and what it pops first. */
    public static final class Action {
        public int destinationId;
        public int popUpTo;
        public boolean popUpToInclusive;
    }

    /** getDisplayName: the resource name of an id, or the number. */
    public static String g(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    /** The action with this id, from this destination or its parents. */
    public Action action(int id) {
        for (j node = this; node != null; node = node.l) {
            Action action = node.actions.get(id);
            if (action != null) {
                return action;
            }
        }
        return null;
    }

    /** buildDeepLinkIds: the ids from the root graph down to this destination. */
    public int[] c() {
        ArrayDeque<j> hierarchy = new ArrayDeque<>();
        j current = this;
        do {
            k parent = current.l;
            if (parent == null || parent.t != current.m) {
                hierarchy.addFirst(current);
            }
            current = parent;
        } while (current != null);
        int[] ids = new int[hierarchy.size()];
        int i = 0;
        for (j node : hierarchy) {
            ids[i++] = node.m;
        }
        return ids;
    }

    /** matchDeepLink: the graphs here declare no deep links, so nothing matches. */
    public a_2 i(i request) {
        return null;
    }

    /** addInDefaultArgs: the destinations declare no default arguments. */
    public Bundle b(Bundle args) {
        return args == null ? null : new Bundle(args);
    }

    /** DeepLinkMatch: k the destination, l the matched arguments. */
    public static class a_2 {
        public j k;
        public Bundle l;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(m) + ")"
                + (className != null ? " class=" + className : "") + (label != null ? " label=" + label : "");
    }
}
