/*
 * Holds the loaded ad object, its unit id, the application context and a main-thread handler that
 * AdPostTask posts to. loadCallback stores the loaded object on success and sets the field back to
 * null on failure, so a null interstitialAd means no ad is ready.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import c.c.b.c.a.l;
import c.c.b.c.a.y.a_2;
import c.c.b.c.a.y.b_2;

public class AdHost {
    public a_2 interstitialAd;
    public String adUnitId;
    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final b_2 loadCallback = new b_2() {
        @Override
        public void a(l error) {
            interstitialAd = null;
        }

        @Override
        public void b(Object ad) {
            interstitialAd = (a_2) ad;
        }
    };

    public AdHost(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    public interface AdCallback {
        void onAdFinished();
    }
}
