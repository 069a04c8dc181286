package app.ads;

import c.c.b.c.a.e_2;
import c.c.b.c.a.y.a_2;

public final class AdShowTask implements Runnable {
    public final AdHost host;
    public final e_2 ad;

    public AdShowTask(AdHost host, e_2 ad) {
        this.host = host;
        this.ad = ad;
    }

    @Override
    public final void run() {
        AdHost host = this.host;
        e_2 ad = this.ad;
        // This runs on the main thread. The result arrives through loadCallback, which stores or
        // clears interstitialAd.
        a_2.a(host.context, host.adUnitId, ad, host.loadCallback);
    }
}
