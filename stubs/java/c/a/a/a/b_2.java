/* Stand-in for Play Billing's AcknowledgePurchaseResponseListener (shrunk name c.a.a.a.b_2). */
package c.a.a.a;

public interface b_2 {

    void a(g billingResult);
}
