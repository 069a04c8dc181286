/* Stand-in for the Mobile Ads SDK's fallback loader service (shrunk name c.c.b.c.e.a.eq). */
package c.c.b.c.e.a;

public class eq extends AdLoaderService {

    public eq(fq delegate) {
    }
}
