/* Stand-in for Play Billing's BillingClient (shrunk name c.a.a.a.c_2): b() isReady, c() startConnection, a() acknowledgePurchase. */
package c.a.a.a;

public abstract class c_2 {

    public abstract boolean b();

    public abstract void c(e_2 listener);

    public abstract void a(a_2 params, b_2 listener);
}
