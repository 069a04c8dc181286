/*
 * Holder for the open-source licences screen's views, set once in the constructor. It has no field
 * named root; the scroll view takes the first constructor slot, where the other bindings take
 * their root.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Holds the scroll view of the open-source licences screen and its Freepik and shimmer library
 * buttons; references are fixed once built.
 */
public final class OpenSourceLicenseBinding {

    public final LinearLayout shimmerButton;

    public final ScrollView scrollView;

    public final LinearLayout freepikButton;

    public OpenSourceLicenseBinding(ScrollView scrollView,
                                 LinearLayout freepikButton,
                                 LinearLayout shimmerButton) {
        this.scrollView = scrollView;
        this.freepikButton = freepikButton;
        this.shimmerButton = shimmerButton;
    }
}
