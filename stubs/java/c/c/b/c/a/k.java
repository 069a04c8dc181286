/* Stand-in for the Mobile Ads SDK's FullScreenContentCallback (shrunk name c.c.b.c.a.k): the events of a full-screen ad. */
package c.c.b.c.a;

public abstract class k {

    public void a() {
    }

    /** onAdFailedToShowFullScreenContent. */
    public void b(a_2 error) {
    }

    public void c() {
    }

    public void d() {
    }
}
