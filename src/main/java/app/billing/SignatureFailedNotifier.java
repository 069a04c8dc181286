/*
 * Posted when the purchase JSON, public key or signature is empty; reports sku to the listener as
 * code 2 with a verification-failed text.
 */
package app.billing;

public final class SignatureFailedNotifier implements Runnable {

    public final BillingHelper manager;
    public final String sku;

    @Override
    public final void run() {
        manager.listener.onResult(new PurchaseResult(2, sku, "Signature verification failed"));
    }

    public SignatureFailedNotifier(BillingHelper manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }
}
