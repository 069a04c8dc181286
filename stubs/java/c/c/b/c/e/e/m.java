/* Stand-in for the billing library's internal ImmutableList (shrunk name c.c.b.c.e.e.m). */
package c.c.b.c.e.e;

import java.util.AbstractList;
import java.util.List;

public class m<E> extends AbstractList<E> {

    private final List<E> items;

    public m(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
