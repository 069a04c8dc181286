/* Stand-in for the Mobile Ads SDK's AdRequest (shrunk name c.c.b.c.a.e_2) and its Builder a_2. */
package c.c.b.c.a;

public class e_2 {

    /**
     * Ignores the builder; the Mobile Ads SDK's request keeps its settings.
     */
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
