/* Stand-in for the Mobile Ads SDK's LoadAdError (shrunk name c.c.b.c.a.l). */
package c.c.b.c.a;

public class l extends a_2 {

    public l(int code, String message) {
        super(code, message);
    }
}
