/* Stand-in for the Mobile Ads SDK's client singletons (shrunk name c.c.b.c.e.a.jn): a is the instance, c its broker. */
package c.c.b.c.e.a;

public class jn {

    public static final jn a = new jn();

    public final hn c = new hn();
}
