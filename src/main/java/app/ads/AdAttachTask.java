/*
 * Runs on the main thread after AdLoadTask builds a request, and only while the container's view
 * group is still set: it passes the request to the ad view, then adds that view to the group.
 */
package app.ads;

import c.c.b.c.a.e_2;

public final class AdAttachTask implements Runnable {
    public final AdContainer container;
    public final e_2 request;

    public AdAttachTask(AdContainer container, e_2 request) {
        this.container = container;
        this.request = request;
    }

    @Override
    public final void run() {
        if (container.container != null) {
            container.adView.a(request);
            container.container.addView(container.adView);
        }
    }
}
