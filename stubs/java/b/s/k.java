/*
 * Stand-in for AndroidX NavGraph (shrunk name b.s.k): a destination holding others, t is the
 * start destination's id and p() sets it.
 */
package b.s;

import java.util.ArrayList;
import java.util.List;

public class k extends j {

    public int t;
    public final List<j> nodes = new ArrayList<>();

    /** setStartDestination. */
    public void p(int startDestId) {
        t = startDestId;
    }

    public void add(j node) {
        // Skips AndroidX's checks: a duplicate id is appended rather than replacing the child.
        node.l = this;
        nodes.add(node);
    }

    /** findNode: a direct child with this id, else one in a parent graph. */
    public j find(int id) {
        for (j node : nodes) {
            if (node.m == id) {
                return node;
            }
        }
        return l != null ? l.find(id) : null;
    }

    public j startNode() {
        for (j node : nodes) {
            if (node.m == t) {
                return node;
            }
        }
        return null;
    }
}
