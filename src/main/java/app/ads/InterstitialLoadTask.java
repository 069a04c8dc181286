/*
 * Runnable that passes an AdHost's context, ad unit id and load callback, together with the
 * request it was built with, to a_2.a in a single call; it returns nothing itself.
 */
package app.ads;

import c.c.b.c.a.e_2;
import c.c.b.c.a.y.a_2;

public final class InterstitialLoadTask implements Runnable {
    public final AdHost host;
    public final e_2 request;

    public InterstitialLoadTask(AdHost host, e_2 request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final void run() {
        // This runs on the main thread. The result arrives through loadCallback, which stores or
        // clears interstitialAd.
        a_2.a(host.context, host.adUnitId, request, host.loadCallback);
    }
}
