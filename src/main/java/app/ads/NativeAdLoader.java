/*
 * Loads an ad for adUnitId using a context held only weakly. load() takes the application context,
 * builds an ad loader with a NativeAdListener registered, and sends the request on a one-shot
 * executor through AdRequestTask. If building the loader throws RemoteException, it falls back to
 * a loader wrapping a new fq. destroy() empties and drops container, calls o() on the ad held in
 * nativeAd and clears contextRef. After destroy(), load() can no longer get a context.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import c.c.b.c.a.d_2;
import c.c.b.c.a.v.a_2;
import c.c.b.c.e.a.ao;
import c.c.b.c.e.a.en;
import c.c.b.c.e.a.eq;
import c.c.b.c.e.a.fq;
import c.c.b.c.e.a.hn;
import c.c.b.c.e.a.jn;
import c.c.b.c.e.a.lm;
import c.c.b.c.e.a.m10;
import c.c.b.c.e.a.o40;
import c.c.b.c.e.a.p40;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeAdLoader {
    public ViewGroup container;
    public int failures;

    public void destroy() {
        // container must be set before destroy(), because a null container throws here.
        container.removeAllViews();
        container = null;
        if (nativeAd != null) {
            // The held ad must be an o40 for this cast to succeed.
            o40 ad = (o40) nativeAd;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ad.a.o();
            } catch (RemoteException e) {
                a_2.I2("", e);
            }
        }
        nativeAd = null;
        contextRef.clear();
    }

    public NativeAdLoader load() {
        NativeAdListener callback = new NativeAdListener(this);
        // get() returns null once the context is collected or destroy() has cleared the reference,
        // so load() needs a live context.
        Context context = contextRef.get().getApplicationContext();
        a_2.h(context, "context cannot be null");
        hn client = jn.a.c;
        m10 creator = new m10();
        ao builder = (ao) (new en(client, context, adUnitId, creator)).d(context, false);

        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If registering the listener fails, the error is only logged and loading continues
            // without it.
            builder.R2(new p40(callback));
        } catch (RemoteException e) {
            a_2.Q2("Failed to add google native ad listener", e);
        }
        d_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new d_2(context, builder.b(), lm.a);
        } catch (RemoteException e) {
            // The fallback loader lets load() still send a request instead of failing.
            a_2.I2("Failed to build AdLoader.", e);
            fq fallback = new fq();
            adLoader = new d_2(context, new eq(fallback), lm.a);
        }


        // The request is sent off the calling thread, on a new single-thread executor per load that
        // is shut down once its task ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new AdRequestTask(adLoader));
        executor.shutdown();

        return this;
    }

    /**
     * A weak reference lets the context be collected while this loader is still alive.
     */
    public final WeakReference<Context> contextRef;
    public c.c.b.c.a.a0.b_2 nativeAd;
    public String adUnitId;

    public NativeAdLoader(Context context) {
        contextRef = new WeakReference<>(context);
    }
}
