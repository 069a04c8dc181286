/* Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback (shrunk name c.c.b.c.a.y.b_2): a() failed, b() loaded. */
package c.c.b.c.a.y;

public abstract class b_2 {

    public void a(c.c.b.c.a.l error) {
    }

    public void b(Object ad) {
    }
}
