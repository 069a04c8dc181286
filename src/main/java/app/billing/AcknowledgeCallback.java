/*
 * Receives the outcome of acknowledging a verified purchase and posts a notifier, tagged with the
 * SKU, to the manager's handler: the success notifier when billingResult.a is 0, the error
 * notifier for any other value.
 */
package app.billing;

import java.util.Objects;

public final class AcknowledgeCallback implements c.a.a.a.b_2 {

    public final BillingHelper manager;
    public final String sku;

    @Override
    public final void a(c.a.a.a.g billingResult) {
        Objects.requireNonNull(manager);
        if (billingResult.a == 0) {
            manager.handler.post(new app.billing.AcknowledgementSuccessNotifier(manager, sku));
        } else {
            manager.handler.post(new app.billing.AcknowledgementErrorNotifier(manager, sku));
        }
    }

    public AcknowledgeCallback(BillingHelper manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }
}
