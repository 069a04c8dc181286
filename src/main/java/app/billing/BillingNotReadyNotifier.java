/*
 * Gives the listener a PurchaseResult with code 4, sku and a fixed not-ready message, for running
 * on the manager's handler.
 */
package app.billing;

public final class BillingNotReadyNotifier implements Runnable {

    public final BillingHelper manager;
    public final String sku;

    @Override
    public final void run() {
        manager.listener.onResult(new PurchaseResult(4, sku, "Billing system is not ready yet. Please check it sometimes later."));
    }

    public BillingNotReadyNotifier(BillingHelper manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }
}
