/*
 * Reports code 1 with the purchases list's string form as the SKU text; a null list becomes the
 * text "null" through string concatenation.
 */
package app.billing;

import java.util.List;

public final class AlreadyPurchasedNotifier implements Runnable {

    public final BillingHelper manager;
    public final List purchases;

    @Override
    public final void run() {
        manager.listener.onResult(new PurchaseResult(1, "" + purchases, "Already Purchased"));
    }

    public AlreadyPurchasedNotifier(BillingHelper manager, List purchases) {
        this.manager = manager;
        this.purchases = purchases;
    }
}
