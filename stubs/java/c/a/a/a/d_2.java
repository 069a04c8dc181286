/*
 * Stand-in for Play Billing's BillingClientImpl (shrunk name c.a.a.a.d_2), the billing service
 * included: it connects at once, and its store answers unpaid. It holds the purchases in
 * `owned`, which is empty unless a test's own call adds one; a purchase flow is refused as
 * "billing unavailable", so nothing is ever bought here, and it never reports "already owned".
 * Results reach the listeners on the main thread; queries run on the executor q.
 */
package c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.billing.PurchaseVerifier;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 extends c_2 {

    /** The purchases the store holds. */
    public static final List<Purchase> owned = new ArrayList<>();

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public String b = "4.0.0";
    public final Handler c_4 = new Handler(Looper.getMainLooper());
    public final Receivers d = new Receivers();
    public Context e;
    public Object f;
    public l g;
    public boolean h;
    public boolean j;
    public boolean k;
    public boolean m_2;
    public boolean n;
    public boolean o;
    public boolean p;
    public ExecutorService q;
    private final PurchaseVerifier purchasesListener;

    public d_2(String versionOverride, boolean enablePendingPurchases, Context context, PurchaseVerifier listener) {
        if (versionOverride != null) {
            b = versionOverride;
        }
        p = enablePendingPurchases;
        e = context.getApplicationContext();
        purchasesListener = listener;
    }

    /** The broadcast receivers of the client: a() unregisters them. */
    public static class Receivers {
        /**
         * Does nothing here, whereas the real client unregisters its purchase-update broadcast
         * receiver.
         */
        public void a() {
        }
    }

    @Override
    public boolean b() {
        return a == 2 && g != null;
    }

    @Override
    public void c(e_2 listener) {
        if (b()) {
            c_4.post(() -> listener.a(m.k));
            return;
        }
        if (a == 3) {
            c_4.post(() -> listener.a(new g(5, "Client is already closed and can't be reused.")));
            return;
        }
        // A client still in state 1 is not refused here, whereas Play Billing answers a developer
        // error while a connection is under way.
        a = 2;
        g = new l(listener);
        final l connection = g;
        c_4.post(() -> connection.setupFinished(m.k));
    }

    @Override
    public void a(a_2 params, b_2 listener) {
        // An empty token is not rejected up front with a developer error as Play Billing does; it
        // just matches no purchase.
        g result = m.l;
        if (b()) {
            result = new g(8, "Item not owned.");
            for (Purchase purchase : purchases()) {
                if (purchase.a().equals(params.a)) {
                    result = m.k;
                }
            }
        }
        final g answer = result;
        c_4.post(() -> listener.a(answer));
    }

    /** The handler results are posted to. */
    public Handler d() {
        return c_4;
    }

    /** Reports a failed purchase flow to the purchases listener. */
    public g e(g result) {
        c_4.post(() -> purchasesListener.onPurchasesUpdated(result, null));
        return result;
    }

    /** The result for a call made while not connected. */
    public g f() {
        return a == 0 || a == 3 ? m.l : m.k;
    }

    /** Runs a service call on the executor; onTimeout runs on the handler if it takes too long. */
    public Future<?> g(Callable<?> call, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (q == null) {
            q = Executors.newSingleThreadExecutor();
        }
        Future<?> future = q.submit(call);
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }

    List<Purchase> purchases() {
        synchronized (owned) {
            return new ArrayList<>(owned);
        }
    }
}
