/*
 * Stand-in for the Mobile Ads SDK's AdView (shrunk name c.c.b.c.a.h). The ads stand-in never
 * fills: the view stays empty and hidden, and loadAd (a()) loads nothing.
 */
package c.c.b.c.a;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class h extends FrameLayout {

    /** The view's internal client; it has no ad manager, as no ad is ever loaded. */
    public final c.c.b.c.e.a.wp k = new c.c.b.c.e.a.wp();

    public h(Context context) {
        super(context);
        // Starts hidden and never loads an ad, unlike the Mobile Ads SDK's AdView.
        setVisibility(View.GONE);
    }

    public void setAdSize(f_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** loadAd. */
    public void a(e_2 request) {
    }
}
