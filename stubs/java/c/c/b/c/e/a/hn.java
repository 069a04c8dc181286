/* Stand-in for the Mobile Ads SDK's client broker (shrunk name c.c.b.c.e.a.hn). */
package c.c.b.c.e.a;

public class hn {
}
