/*
 * Builds a request whose builder list gets one device id string, and sends it through the given
 * loader on whatever thread runs the task. A RemoteException is logged as "Failed to load ad." and
 * is not thrown.
 */
package app.ads;

import android.os.RemoteException;

import c.c.b.c.a.d_2;
import c.c.b.c.a.v.a_2;
import c.c.b.c.e.a.tp;
import c.c.b.c.e.a.up;

public final class AdRequestTask implements Runnable {

    public final d_2 adLoader;

    public AdRequestTask(d_2 adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public final void run() {
        tp builder = new tp();
        builder.d.add("YOUR_TEST_DEVICE_ID");
        up request = new up(builder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader.c_4.W(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            a_2.I2("Failed to load ad.", e);
        }
    }
}
