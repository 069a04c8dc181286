/*
 * Posted when an acknowledgement fails; reports sku to the listener as a PurchaseResult with code
 * 2 and a fixed error text.
 */
package app.billing;

public final class AcknowledgementErrorNotifier implements Runnable {

    public final BillingHelper manager;
    public final String sku;

    @Override
    public final void run() {
        manager.listener.onResult(new PurchaseResult(2, sku, "Acknowledgement error"));
    }

    public AcknowledgementErrorNotifier(BillingHelper manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }
}
