/* Stand-in for the Mobile Ads SDK's client logger and checks (shrunk name c.c.b.c.a.v.a_2). */
package c.c.b.c.a.v;

import android.util.Log;

public final class a_2 {

    private static final String TAG = "Ads";

    private a_2() {
    }

    public static void I2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void Q2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void T2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /** checkNotNull. */
    public static <T> T h(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
