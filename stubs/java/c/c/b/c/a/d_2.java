/*
 * Stand-in for the Mobile Ads SDK's AdLoader (shrunk name c.c.b.c.a.d_2): a is the request
 * factory, b the context, c_4 the loader service, which loads nothing here.
 */
package c.c.b.c.a;

import android.content.Context;

import c.c.b.c.e.a.AdLoaderService;
import c.c.b.c.e.a.lm;

public class d_2 {

    public final lm a;
    public final Context b;
    public final AdLoaderService c_4;

    public d_2(Context context, AdLoaderService service, lm requestFactory) {
        this.b = context;
        this.c_4 = service;
        this.a = requestFactory;
    }
}
