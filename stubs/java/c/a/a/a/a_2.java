/* Stand-in for Play Billing's AcknowledgePurchaseParams (shrunk name c.a.a.a.a_2): a is the purchase token. */
package c.a.a.a;

public class a_2 {

    public String a;
}
