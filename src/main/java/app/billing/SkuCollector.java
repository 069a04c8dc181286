/*
 * Acknowledgement callback for purchase queries: appends sku to the shared list only when
 * billingResult.a is 0, and leaves the list unchanged for any other value.
 */
package app.billing;

import java.util.ArrayList;

public final class SkuCollector implements c.a.a.a.b_2 {

    public final ArrayList skus;
    public final String sku;

    @Override
    public final void a(c.a.a.a.g billingResult) {
        if (billingResult.a == 0) {
            skus.add(sku);
        }
    }

    public SkuCollector(ArrayList skus, String sku) {
        this.skus = skus;
        this.sku = sku;
    }
}
