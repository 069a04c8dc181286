/* Stand-in for the Mobile Ads SDK's call that makes the native ad loader builder (shrunk name c.c.b.c.e.a.en). */
package c.c.b.c.e.a;

import android.content.Context;

public class en {

    public en(hn client, Context context, String adUnitId, m10 adapterCreator) {
    }

    public Object d(Context context, boolean unused) {
        return new ao();
    }
}
