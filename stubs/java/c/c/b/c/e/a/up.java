/* Stand-in for the Mobile Ads SDK's request data (shrunk name c.c.b.c.e.a.up). */
package c.c.b.c.e.a;

public class up {

    public up(tp builder) {
    }
}
