package app.ads;

import c.c.b.c.a.e_2;

public final class AdPostTask implements Runnable {
    public final AdHost host;

    public AdPostTask(AdHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AdHost host = this.host;
        e_2.a_2 builder = new e_2.a_2();
        e_2 ad = new e_2(builder);
        // The object is built off the main thread, then handed to the main handler for AdShowTask.
        host.mainHandler.post(new AdShowTask(host, ad));
    }
}
