/* Stand-in for AndroidX LinearLayoutManager: a vertical or horizontal list. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.m {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    /**
     * reverseLayout is ignored, so items always run from the start; AndroidX lays them out from
     * the end when it is true.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
