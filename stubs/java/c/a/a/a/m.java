/* Stand-in for Play Billing's BillingResults constants (shrunk name c.a.a.a.m). */
package c.a.a.a;

public final class m {

    public static final g f = new g(5, "SKU type can't be empty.");
    public static final g g = new g(-2, "Client does not support extra params.");
    public static final g h = new g(-2, "Client does not support offer id token.");
    public static final g k = new g(0, "");
    public static final g l = new g(-1, "Service connection is disconnected.");
    public static final g m = new g(-3, "Timeout communicating with service.");
    public static final g n = new g(-2, "Client does not support subscriptions.");
    public static final g o = new g(-2, "Client does not support multi-item purchases.");

    private m() {
    }
}
