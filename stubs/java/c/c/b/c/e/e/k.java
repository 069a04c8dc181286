/* Stand-in for the billing library's ImmutableList holder (shrunk name c.c.b.c.e.e.k): l_2 is the empty list. */
package c.c.b.c.e.e;

import java.util.Collections;

public final class k {

    public static final m<Object> l_2 = new m<>(Collections.emptyList());

    private k() {
    }
}
