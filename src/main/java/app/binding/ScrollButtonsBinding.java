/*
 * Holds a ScrollView root and its two MaterialButtons as final fields, set once by the constructor
 * in the order root, primary, secondary.
 */
package app.binding;

import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

public final class ScrollButtonsBinding {

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final ScrollView scrollView;

    public ScrollButtonsBinding(ScrollView scrollView,
                                MaterialButton primaryButton,
                                MaterialButton secondaryButton) {
        this.scrollView = scrollView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
