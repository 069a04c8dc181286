/* Stand-in for the Mobile Ads SDK's AdError (shrunk name c.c.b.c.a.a_2): a code and a message. */
package c.c.b.c.a;

public class a_2 {

    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
