/* Stand-in for the Mobile Ads SDK's native ad implementation (shrunk name c.c.b.c.e.a.o40): a is its remote ad. */
package c.c.b.c.e.a;

public abstract class o40 extends c.c.b.c.a.a0.b_2 {

    public Remote a;

    public static class Remote {
        /** destroy. */
        public void o() {
        }
    }
}
