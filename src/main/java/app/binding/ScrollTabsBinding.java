package app.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Scroll screen with a title, a subtitle, a tab layout and one button.
 */
public final class ScrollTabsBinding {

    public final MaterialButton button;

    public final TextView subtitleText;

    public final TabLayout tabLayout;

    public final TextView titleText;

    public final ScrollView scrollView;

    /**
     * titleText and subtitleText are adjacent TextView arguments, so their order alone decides
     * which view becomes the title.
     */
    public ScrollTabsBinding(ScrollView scrollView,
                             MaterialButton button,
                             ImageView iconImage,
                             TextView titleText,
                             TextView subtitleText,
                             TabLayout tabLayout) {
        this.scrollView = scrollView;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
    }
}
