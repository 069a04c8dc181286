/* Stand-in for Play Billing's internal sku wrapper for a details query (shrunk name c.a.a.a.n). */
package c.a.a.a;

public class n {

    public final String a;

    public n(String sku) {
        this.a = sku;
    }
}
