/*
 * Holds a billing response code and its debug message in final fields.
 */
package app.billing;

public class PurchaseResult {

    public final int responseCode;
    public final String debugMessage;

    public PurchaseResult(int responseCode, String sku, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
