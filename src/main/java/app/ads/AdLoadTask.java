package app.ads;

import android.os.Handler;
import android.os.Looper;

import c.c.b.c.a.e_2;

public final class AdLoadTask implements Runnable {
    public final AdContainer container;

    public AdLoadTask(AdContainer container) {
        this.container = container;
    }

    @Override
    public final void run() {
        e_2.a_2 builder = new e_2.a_2();
        e_2 request = new e_2(builder);

        // The request is built on the executor thread. Attaching touches views, so it is posted
        // to the main thread.
        new Handler(Looper.getMainLooper()).post(new AdAttachTask(container, request));
    }
}
