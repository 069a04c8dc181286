package app.ads;

import androidx.annotation.NonNull;

import c.c.b.c.a.k;

/**
 * Every event ends in the callback's onAdFinished(), so the work continues however the ad
 * ends.
 */
public class AdListenerBridge extends k {
    public final AdHost.AdCallback callback;

    public AdListenerBridge(@NonNull AdHost host, AdHost.AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        callback.onAdFinished();
    }

    @Override
    public void b(c.c.b.c.a.a_2 error) {
        callback.onAdFinished();
    }

    @Override
    public void c() {
        callback.onAdFinished();
    }

    @Override
    public void d() {
        callback.onAdFinished();
    }
}
