/* Stand-in for the Mobile Ads SDK's request parcel factory (shrunk name c.c.b.c.e.a.lm): a is the instance. */
package c.c.b.c.e.a;

import android.content.Context;

public class lm {

    public static final lm a = new lm();

    public Object a(Context context, up request) {
        return request;
    }
}
