/*
 * Posted when verifying a purchase throws; reports sku to the listener as code 2, with the same
 * text as the other signature notifiers.
 */
package app.billing;

public final class InvalidSignatureNotifier implements Runnable {

    public final BillingHelper manager;
    public final String sku;

    @Override
    public final void run() {
        manager.listener.onResult(new PurchaseResult(2, sku, "Signature verification failed"));
    }

    public InvalidSignatureNotifier(BillingHelper manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }
}
