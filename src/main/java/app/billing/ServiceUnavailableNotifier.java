/*
 * Posted when a buy flow's code is 2; gives the listener a PurchaseResult with code 3, sku and a
 * fixed Russian-language message asking the user to check the connection and retry.
 */
package app.billing;

public final class ServiceUnavailableNotifier implements Runnable {

    public final BillingHelper manager;
    public final String sku;

    @Override
    public final void run() {
        manager.listener.onResult(new PurchaseResult(
                3,
                sku,
                "В данный момент услуга недоступна. Пожалуйста, проверьте ваше подключение к Интернету и повторите попытку"));
    }

    public ServiceUnavailableNotifier(BillingHelper manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }
}
