/*
 * Posted when a signature decodes but does not match the purchase data; reports sku to the
 * listener as code 2.
 */
package app.billing;

public final class SignatureVerificationNotifier implements Runnable {

    public final BillingHelper manager;
    public final String sku;

    @Override
    public final void run() {
        manager.listener.onResult(new PurchaseResult(2, sku, "Signature verification failed"));
    }

    public SignatureVerificationNotifier(BillingHelper manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }
}
