/* Stand-in for Play Billing's BillingResult (shrunk name c.a.a.a.g): a is the response code, b the debug message. */
package c.a.a.a;

public class g {

    public int a;
    public String b = "";

    public g() {
    }

    g(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
