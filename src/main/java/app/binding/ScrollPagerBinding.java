/*
 * Holds a ScrollView root with an action button, a ViewPager2 and a TabLayout as final fields, set
 * once by the constructor.
 */
package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ScrollPagerBinding {

    public final MaterialButton actionButton;

    public final ScrollView scrollView;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * The ViewPager2 argument comes before the TabLayout, the reverse of the field declarations,
     * and two TextViews follow them.
     */
    public ScrollPagerBinding(ScrollView scrollView,
                              MaterialButton actionButton,
                              ViewPager2 viewPager,
                              TabLayout tabLayout,
                              TextView helperText1,
                              TextView helperText2) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
