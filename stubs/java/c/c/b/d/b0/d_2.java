/*
 * Stand-in for Material's TabLayoutMediator (shrunk name c.c.b.d.b0.d_2): keeps a TabLayout with
 * one tab per page of a ViewPager2. c is the pager's adapter, d whether attached; a() rebuilds
 * the tabs. c_2 moves the tab with the page, d_3 the page with the tab, a_2 rebuilds on adapter
 * changes, b_2 configures a tab (nothing to set here).
 */
package c.c.b.d.b0;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class d_2 {

    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    public RecyclerView.Adapter c;
    public boolean d;
    public c_2 e;
    public d_3 f;
    public a_2 g;

    /** TabConfigurationStrategy. */
    public interface b_2 {
    }

    public d_2(TabLayout tabLayout, ViewPager2 viewPager, b_2 strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** populateTabsFromPagerAdapter. */
    public void a() {
        tabLayout.removeAllTabs();
        if (c != null) {
            for (int i = 0; i < c.getItemCount(); i++) {
                // Adds blank tabs and never hands them to the configuration strategy, which this
                // stub ignores; Material's mediator passes each new tab to it.
                tabLayout.addTab(new TabLayout.g());
            }
            TabLayout.g tab = tabLayout.g(Math.min(viewPager.getCurrentItem(), tabLayout.getTabCount() - 1));
            if (tab != null) {
                tab.a();
            }
        }
    }

    /** TabLayoutOnPageChangeCallback. */
    public static class c_2 extends ViewPager2.OnPageChangeCallback {
        private final TabLayout tabLayout;

        public c_2(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            // Reacts only to a selected page; Material's callback also moves the tab indicator
            // while the page scrolls.
            TabLayout.g tab = tabLayout.g(position);
            if (tab != null && tab != tabLayout.getSelectedTab()) {
                tab.a();
            }
        }
    }

    /** ViewPagerOnTabSelectedListener. */
    public static class d_3 implements TabLayout.OnTabSelectedListener {
        private final ViewPager2 viewPager;
        private final boolean smoothScroll;

        public d_3(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public void onTabSelected(TabLayout.g tab) {
            viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
        }

        @Override
        public void onTabUnselected(TabLayout.g tab) {
        }

        @Override
        public void onTabReselected(TabLayout.g tab) {
        }
    }

    /** PagerAdapterObserver. */
    public class a_2 extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            a();
        }
    }
}
