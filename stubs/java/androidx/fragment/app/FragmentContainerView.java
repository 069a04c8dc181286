/*
 * Stand-in for AndroidX FragmentContainerView: a FrameLayout that names, in android:name, the
 * fragment the host activity creates in it (with app:navGraph for a NavHostFragment).
 */
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import stubs.support.AppAttrs;

public class FragmentContainerView extends FrameLayout {

    public final String fragmentClass;
    public final int navGraph;

    public FragmentContainerView(Context context) {
        this(context, null);
    }

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fragmentClass = AppAttrs.string(context, attrs, android.R.attr.name);
        // The view reads app:navGraph itself here, while in AndroidX the NavHostFragment reads it
        // on inflation.
        navGraph = AppAttrs.resourceId(context, attrs, "navGraph");
    }
}
