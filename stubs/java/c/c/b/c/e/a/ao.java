/* Stand-in for the Mobile Ads SDK's native ad loader builder (shrunk name c.c.b.c.e.a.ao): R2() takes the loaded listener, which is never told; b() builds the loader service. */
package c.c.b.c.e.a;

public class ao {

    public void R2(p40 listener) {
    }

    public AdLoaderService b() {
        return new AdLoaderService();
    }
}
