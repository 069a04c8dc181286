/* Stand-in for Play Billing's queryPurchases call (shrunk name c.a.a.a.h): the store's purchases go to the listener. */
package c.a.a.a;

import app.billing.QueryPurchasesListener;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.Callable;

public class h implements Callable<Void> {

    private final d_2 client;
    private final QueryPurchasesListener listener;

    /**
     * Ignores skuType, so every owned purchase comes back, where Play Billing returns only that
     * type.
     */
    public h(d_2 client, String skuType, QueryPurchasesListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<Purchase> purchases = client.purchases();
        client.c_4.post(() -> listener.onQueryPurchasesResponse(m.k, purchases));
        return null;
    }
}
