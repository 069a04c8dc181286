/*
 * Callbacks for loaded SKU lists, purchase results and error messages.
 */
package app.billing;

import java.util.ArrayList;

public interface BillingListener {

    void onSkusLoaded(ArrayList<String> skus);

    void onResult(PurchaseResult result);

    void onError(String message);
}
