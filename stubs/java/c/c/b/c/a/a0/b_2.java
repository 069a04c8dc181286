/*
 * Stand-in for the Mobile Ads SDK's NativeAd (shrunk name c.c.b.c.a.a0.b_2) and its loaded
 * listener c_2. The ads stand-in never fills, so no native ad is ever made.
 */
package c.c.b.c.a.a0;

public abstract class b_2 {

    /** OnNativeAdLoadedListener; never called here. */
    public interface c_2 {
    }
}
