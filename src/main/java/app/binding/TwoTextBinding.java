/*
 * Holds a ConstraintLayout root with a title TextView and a value TextView; the constructor takes
 * them in that order, and since both are TextViews a swap still compiles.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoTextBinding {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView valueText;

    public TwoTextBinding(ConstraintLayout root, TextView titleText, TextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
