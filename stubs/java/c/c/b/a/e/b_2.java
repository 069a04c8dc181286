/* Stand-in for the datatransport retry Function (shrunk name c.c.b.a.e.b_2); only AppUtils' unused helper names it. */
package c.c.b.a.e;

public interface b_2<I, O, E extends Throwable> {

    O a(I input) throws E;
}
