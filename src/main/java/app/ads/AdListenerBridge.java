package app.ads;

import androidx.annotation.NonNull;

import app.actions.OptimizeDoneCallback;
import c.c.b.c.a.k;

/**
 * Every event ends in optimize(), so the callback must be an OptimizeDoneCallback. The work
 * continues however the ad ends.
 */
public class AdListenerBridge extends k {
    public final AdHost.AdCallback callback;

    public AdListenerBridge(@NonNull AdHost host, AdHost.AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        ((OptimizeDoneCallback) this.callback).optimize();
    }

    @Override
    public void b(c.c.b.c.a.a_2 error) {
        ((OptimizeDoneCallback) this.callback).optimize();
    }

    @Override
    public void c() {
        ((OptimizeDoneCallback) this.callback).optimize();
    }

    @Override
    public void d() {
        ((OptimizeDoneCallback) this.callback).optimize();
    }
}
