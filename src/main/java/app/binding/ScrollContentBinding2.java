package app.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Holds the scroll view and the two linear layouts inside it; references are fixed once built.
 */
public final class ScrollContentBinding2 {

    public final LinearLayout bottomLayout;

    public final ScrollView scrollView;

    public final LinearLayout topLayout;

    public ScrollContentBinding2(ScrollView scrollView,
                                 LinearLayout topLayout,
                                 LinearLayout bottomLayout) {
        this.scrollView = scrollView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }
}
