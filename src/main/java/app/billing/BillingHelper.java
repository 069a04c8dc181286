/*
 * Drives one-time ("inapp") purchases through a billing client built with a PurchaseVerifier for
 * this helper. startConnection passes billingClient.c a callback that, on result code 0, queries
 * purchases into a QueryPurchasesListener. launchPurchase queries one SKU into a BuyFlowLauncher,
 * or posts a BillingNotReadyNotifier to the main thread while billingClient.b() is false.
 * endConnection clears the helper's state, unbinds the client's service and stops its executor.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import c.a.a.a.t;
import c.a.a.a.v;
import c.a.a.a.w;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class BillingHelper {

    public final String publicKey;
    public c.a.a.a.c_2 billingClient;
    public BillingListener listener;
    public c.a.a.a.f_2 purchaseListener;
    /**
     * Bound to the main looper, so posted runnables run on the main thread whatever thread
     * launchPurchase is called from.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<String> skus = new ArrayList<>();

    public BillingHelper(Context context, String appId) {
        this.publicKey = appId;
        PurchaseVerifier purchaseListener = new PurchaseVerifier(this);
        // A null context throws IllegalArgumentException and leaves billingClient unset.
        if (context != null) {
            this.billingClient = new c.a.a.a.d_2(null, true, context, purchaseListener);
            return;
        }
        throw new IllegalArgumentException("Please provide a valid Context.");
    }

    public void launchPurchase(Activity activity, String sku) {
        if (billingClient.b()) {
            ArrayList skus = new ArrayList();
            skus.add(sku);
            List list = (List) new ArrayList<>(skus);
            BuyFlowLauncher listener = new BuyFlowLauncher(this, activity, sku);
            c.a.a.a.d_2 client = (c.a.a.a.d_2) billingClient;
            c.a.a.a.g result;
            if (!client.b()) {
                result = c.a.a.a.m.l;
            } else if (TextUtils.isEmpty("inapp")) {
                c.c.b.c.e.e.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = c.a.a.a.m.f;
            } else {
                ArrayList skuParams = new ArrayList();
                for (String skuId : (List<String>) list) {
                    // TextUtils.isEmpty is true for null or "", so a null or empty sku throws here
                    // before any query starts.
                    if (TextUtils.isEmpty(skuId)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skuParams.add(new c.a.a.a.n(skuId));
                }
                // A non-null future means the query is running and will report to the listener itself
                if (client.g(new t(client, "inapp", skuParams, listener), 30000L, new w(listener), client.d()) != null) {
                    return;
                }
                // No future came back, so client.f() supplies the result that goes straight to the
                // launcher.
                result = client.f();
            }
            listener.launchBillingFlow(result, null);
            return;
        }
        // Not ready: nothing is queried, and a notifier for this sku is posted to the main thread.
        handler.post(new BillingNotReadyNotifier(this, sku));
    }

    public void endConnection() {
        // Helper state is cleared first, so it is reset even if billingClient is null and
        // requireNonNull throws below.
        skus.clear();
        listener = null;
        c.a.a.a.d_2 client = (c.a.a.a.d_2) billingClient;
        Objects.requireNonNull(client);
        try {
            client.d.a();
            if (client.g != null) {
                c.a.a.a.l connection = client.g;
                synchronized (connection.a) {
                    connection.c_4 = null;
                    connection.b = true;
                }
            }
            // Unbinds only when both g and f are set, then nulls g so a repeated call skips this.
            if (client.g != null && client.f != null) {
                c.c.b.c.e.e.a_2.e("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.g);
                client.g = null;
            }
            client.f = null;
            ExecutorService executorService = client.q;
            if (executorService != null) {
                // shutdownNow interrupts running tasks and drops queued ones; nulling q keeps a
                // second call from repeating it.
                executorService.shutdownNow();
                client.q = null;
            }
        } catch (Exception e2) {
            c.c.b.c.e.e.a_2.f("BillingClient", "There was an exception while ending connection: " + e2);
        } finally {
            // Placed in finally, so client.a becomes 3 even when a step above threw and was
            // caught.
            client.a = 3;
        }
    }

    public BillingHelper startConnection() {
        // Calls c only while billingClient.b() is false, so once it is true repeated calls just
        // return this for chaining.
        if (!billingClient.b()) {
            billingClient.c(new QueryCallbackHolder() {
                @Override
                public void a(c.a.a.a.g billingResult) {
                    // Only result code 0 starts the purchase query; any other code is ignored and
                    // nobody is told.
                    if (billingResult.a == 0) {
                        c.a.a.a.c_2 client = billingClient;
                        // The listener gets this holder, not the helper; the holder's outer field
                        // leads back to the helper.
                        QueryPurchasesListener listener = new QueryPurchasesListener(this);
                        c.a.a.a.d_2 clientImpl = (c.a.a.a.d_2) client;
                        c.a.a.a.g result;
                        if (!clientImpl.b()) {
                            result = c.a.a.a.m.l;
                        } else if (TextUtils.isEmpty("inapp")) {
                            c.c.b.c.e.e.a_2.f("BillingClient", "Please provide a valid SKU type.");
                            result = c.a.a.a.m.f;
                        } else {
                            if (clientImpl.g(new c.a.a.a.h(clientImpl, "inapp", listener), 30000L, new v(listener), clientImpl.d()) != null) {
                                return;
                            }
                            result = clientImpl.f();
                        }
                        c.c.b.c.e.e.m<Object> emptyList = c.c.b.c.e.e.k.l_2;
                        listener.onQueryPurchasesResponse(result, c.c.b.c.e.e.l.m);
                    }
                }
            });
        }
        return this;
    }

    /** The billing-connection state listener, holding the helper it works for. */
    public abstract class QueryCallbackHolder extends c.a.a.a.e_2 {
        public final BillingHelper outer = BillingHelper.this;
    }
}
