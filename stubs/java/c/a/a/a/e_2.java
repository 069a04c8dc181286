/* Stand-in for Play Billing's BillingClientStateListener (shrunk name c.a.a.a.e_2): a() is onBillingSetupFinished. */
package c.a.a.a;

public abstract class e_2 {

    public abstract void a(g billingResult);
}
