package app.ads;

import c.c.b.c.a.e_2;

public final class AdAttachTask implements Runnable {
    public final AdContainer container;
    public final e_2 ad;

    public AdAttachTask(AdContainer container, e_2 ad) {
        this.container = container;
        this.ad = ad;
    }

    @Override
    public final void run() {
        AdContainer container = this.container;
        e_2 ad = this.ad;
        // container is null after destroy. A load finishing late therefore attaches nothing.
        if (container.container != null) {
            container.adView.a(ad);
            container.container.addView(container.adView);
        }
    }
}
