/* Stand-in for the Mobile Ads SDK's ad loader service, named by no caller: W() is loadAd, and no ad is loaded. */
package c.c.b.c.e.a;

public class AdLoaderService {

    public void W(Object request) {
    }
}
