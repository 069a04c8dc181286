/* Stand-in for Play Billing's queryPurchases timeout (shrunk name c.a.a.a.v): reports a timeout and no purchases. */
package c.a.a.a;

import app.billing.QueryPurchasesListener;

public class v implements Runnable {

    private final QueryPurchasesListener listener;

    public v(QueryPurchasesListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onQueryPurchasesResponse(m.m, c.c.b.c.e.e.l.m);
    }
}
