/*
 * Stand-in for the Mobile Ads SDK's InterstitialAd (shrunk name c.c.b.c.a.y.a_2). The ads
 * stand-in never fills: a() (load) reports "no fill" to the load callback, so no interstitial
 * exists to show; d() is show, b() setFullScreenContentCallback.
 */
package c.c.b.c.a.y;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {

    /** load. */
    public static void a(Context context, String adUnitId, c.c.b.c.a.e_2 request, b_2 callback) {
        // Always reports no fill here, without any ad request.
        callback.a(new c.c.b.c.a.l(3, "No fill."));
    }

    public abstract void d(Activity activity);

    public abstract void b(c.c.b.c.a.k callback);
}
