/* Stand-in for the billing library's empty-list holder (shrunk name c.c.b.c.e.e.l). */
package c.c.b.c.e.e;

public final class l {

    public static final m<Object> m = k.l_2;

    private l() {
    }
}
