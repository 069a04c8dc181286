/* Stand-in for Play Billing's querySkuDetails timeout (shrunk name c.a.a.a.w): reports a timeout. */
package c.a.a.a;

import app.billing.BuyFlowLauncher;

public class w implements Runnable {

    private final BuyFlowLauncher listener;

    public w(BuyFlowLauncher listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.launchBillingFlow(m.m, null);
    }
}
