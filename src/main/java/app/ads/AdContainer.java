/*
 * Holds an ad view, made from the application context with its size set at creation, and the view
 * group it is shown in. loadAd() builds a request on a background executor, then AdAttachTask adds
 * the view on the main thread. pause(), resume() and destroy() each call one method on the manager
 * reached through the ad view's client. A RemoteException there is logged, not thrown. destroy()
 * also drops both references and empties the view group.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import c.c.b.c.a.f_2;
import c.c.b.c.a.h;
import c.c.b.c.a.v.a_2;
import c.c.b.c.e.a.eo;
import c.c.b.c.e.a.wp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdContainer {
    public ViewGroup container;
    public h adView;

    public void pause() {
        if (adView != null) {
            wp client = adView.k;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The manager can be null, and then the call does nothing.
                eo manager = client.i;
                if (manager != null) {
                    manager.d();
                }
            } catch (RemoteException e) {
                a_2.T2("#007 Could not call remote method.", e);
            }
        }

    }

    public void destroy() {
        if (adView != null) {
            wp client = adView.k;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                eo manager = client.i;
                if (manager != null) {
                    manager.c();
                }
            } catch (RemoteException e) {
                a_2.T2("#007 Could not call remote method.", e);
            }
        }
        // With adView null, later pause() and resume() calls do nothing. With container null, an
        // attach still queued from loadAd() is skipped.
        adView = null;
        if (container != null)
            container.removeAllViews();
        container = null;
    }

    public void resume() {
        if (adView != null) {
            wp client = adView.k;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                eo manager = client.i;
                if (manager != null) {
                    manager.e();
                }
            } catch (RemoteException e) {
                a_2.T2("#007 Could not call remote method.", e);
            }
        }

    }

    public AdContainer(@NonNull Context context) {
        // The application context is used rather than the one passed in, so the view is not tied
        // to it.
        adView = new h(context.getApplicationContext());
        adView.setAdSize(f_2.a);
    }

    public AdContainer loadAd() {
        // Each call starts a fresh executor, shut down once its task ends. container must be set
        // before the posted attach runs, or the ad is never shown.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new AdLoadTask(this));
        executor.shutdown();
        return this;
    }
}
