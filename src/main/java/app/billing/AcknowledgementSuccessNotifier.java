/*
 * Posted after a successful acknowledgement; run() passes sku to the listener's onError callback
 * and builds no PurchaseResult.
 */
package app.billing;

public final class AcknowledgementSuccessNotifier implements Runnable {

    public final BillingHelper manager;
    public final String sku;

    @Override
    public final void run() {
        manager.listener.onError(sku);
    }

    public AcknowledgementSuccessNotifier(BillingHelper manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }
}
