/*
 * Posted for a verified, already acknowledged purchase; run() hands sku to the listener's onError
 * callback.
 */
package app.billing;

public final class PurchaseCompletedNotifier implements Runnable {

    public final BillingHelper manager;
    public final String sku;

    @Override
    public final void run() {
        manager.listener.onError(sku);
    }

    public PurchaseCompletedNotifier(BillingHelper manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }
}
