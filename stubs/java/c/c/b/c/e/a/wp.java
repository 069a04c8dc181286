/* Stand-in for the Mobile Ads SDK's AdView client (shrunk name c.c.b.c.e.a.wp): i is its ad manager, none here. */
package c.c.b.c.e.a;

public class wp {

    public eo i;
}
