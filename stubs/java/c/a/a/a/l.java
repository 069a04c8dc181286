/*
 * Stand-in for Play Billing's service connection (shrunk name c.a.a.a.l): a is its lock, b
 * whether it was ended, c_4 the state listener told once the connection is set up.
 */
package c.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class l implements ServiceConnection {

    public final Object a = new Object();
    public boolean b;
    public e_2 c_4;

    public l(e_2 listener) {
        this.c_4 = listener;
    }

    void setupFinished(g result) {
        synchronized (a) {
            if (!b && c_4 != null) {
                c_4.a(result);
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    /**
     * Empty here; the real connection resets the client and calls onBillingServiceDisconnected.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
