/* Stand-in for the AndroidX NavGraph child iterator (shrunk name b.s.k$a). */
package b.s;

import java.util.Iterator;

/**
 * remove() throws here, unlike AndroidX's iterator, which removes the child.
 */
public class k$a implements Iterator<j> {

    private final Iterator<j> children;

    public k$a(k graph) {
        children = graph.nodes.iterator();
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public j next() {
        return children.next();
    }
}
