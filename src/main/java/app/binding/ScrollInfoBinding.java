/*
 * Holds a ScrollView with three labels and three rows as final fields.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollInfoBinding {

    public final TextView labelOne;

    public final TextView labelThree;

    public final TextView labelTwo;

    public final LinearLayout rowOne;

    public final LinearLayout rowThree;

    public final LinearLayout rowTwo;

    public final ScrollView scrollView;

    /**
     * All three labels come before the three rows, each group in one, two, three order, unlike the
     * field declarations; callers must pass views in this constructor sequence.
     */
    public ScrollInfoBinding(ScrollView scrollView,
                             TextView labelOne,
                             TextView labelTwo,
                             TextView labelThree,
                             LinearLayout rowOne,
                             LinearLayout rowTwo,
                             LinearLayout rowThree) {
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
    }
}
