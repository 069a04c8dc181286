package app.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Splash screen with a title, a message, a tab layout and one button.
 */
public final class ScrollTabsBinding {

    public final MaterialButton button;

    public final TextView titleText;

    public final TabLayout tabLayout;

    public final TextView messageText;

    public final ScrollView scrollView;

    /**
     * messageText and titleText are adjacent TextView arguments, so their order alone decides
     * which view becomes the title.
     */
    public ScrollTabsBinding(ScrollView scrollView,
                             MaterialButton button,
                             ImageView iconImage,
                             TextView messageText,
                             TextView titleText,
                             TabLayout tabLayout) {
        this.scrollView = scrollView;
        this.button = button;
        this.messageText = messageText;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
    }
}
