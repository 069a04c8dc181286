/* Stand-in for AndroidX SimpleItemAnimator (shrunk name b.u.b.v): g is supportsChangeAnimations. */
package b.u.b;

import androidx.recyclerview.widget.RecyclerView;

public class v extends RecyclerView.ItemAnimator {

    public boolean g = true;
}
