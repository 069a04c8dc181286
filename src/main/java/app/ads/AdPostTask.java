package app.ads;

import c.c.b.c.a.e_2;

public final class AdPostTask implements Runnable {
    public final AdHost host;

    public AdPostTask(AdHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        e_2.a_2 builder = new e_2.a_2();
        e_2 request = new e_2(builder);
        // The request is built off the main thread, then handed to InterstitialLoadTask on the main thread.
        host.mainHandler.post(new InterstitialLoadTask(host, request));
    }
}
