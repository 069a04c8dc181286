/*
 * Holds the NativeAdLoader that creates it in load(), where it is wrapped and registered.
 */
package app.ads;

public final class NativeAdListener implements c.c.b.c.a.a0.b_2.c_2 {
    public final NativeAdLoader loader;

    public NativeAdListener(NativeAdLoader loader) {
        this.loader = loader;
    }
}
