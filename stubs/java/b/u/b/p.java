/* Stand-in for AndroidX OrientationHelper (shrunk name b.u.b.p); only AppUtils' unused scroll helpers name it. */
package b.u.b;

import android.view.View;

public abstract class p {

    /** getDecoratedEnd. */
    public abstract int b(View view);

    /** getDecoratedStart. */
    public abstract int e(View view);

    /** getStartAfterPadding. */
    public abstract int k();

    /** getTotalSpace. */
    public abstract int l();
}
