package app.actions;

import android.content.SharedPreferences;
import android.view.View;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.Splash;
import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.atomic.AtomicInteger;
import app.util.AppUtils;

public final class SplashNextClickListener implements View.OnClickListener
{
    // Hosts all the views in the splash screen.
    public final Splash splash;

    // Atomic to help achieve an incrementing counter.
    public final AtomicInteger counter;

    // String title resource IDs to parse for displaying in the TextView.
    public final int[] titles;

    // String description resource IDs to parse for displaying in the TextView.
    public final int[] descriptions;

    public SplashNextClickListener(Splash splash, AtomicInteger counter, int[] titles, int[] descriptions)
    {
        this.splash = splash;
        this.counter = counter;
        this.titles = titles;
        this.descriptions = descriptions;
    }

    @Override
    public void onClick(View view)
    {
        // Increment the counter by one.
        counter.addAndGet(1);
        // While there are pages left, show the next one.
        if (counter.get() <= 2) {
            // Set the text to the next set of texts.
            splash.binding.titleText.setText(titles[counter.get()]);
            splash.binding.messageText.setText(descriptions[counter.get()]);
            // A missing tab at that index is skipped rather than selected.
            TabLayout.g tab = splash.binding.tabLayout.g(counter.get());
            if (tab != null) {
                tab.a();
            }
            // Only index 2 relabels the button; nothing here restores the previous label.
            if (counter.get() == 2) {
              // Change next button to read Get Started once we reach the last screen.
              splash.binding.button.setText(R.string.splash_get_started);
            }
        } else {
            // After the last page, mark the splash as seen and save the first start time.
            AppUtils.putBooleanPref("splash", false);
            // Every tap after the counter passes 2 runs this branch. Each one rewrites
            // first_start_time with the current time and calls showAppsFragment.
            long now = System.currentTimeMillis();
            SharedPreferences prefs = AppUtils.prefs;
            // Without preferences the start time is not stored, but showAppsFragment still runs.
            if (prefs != null) {
                prefs.edit().putLong("first_start_time", now).apply();
            }
            splash.callback.showAppsFragment();
        }
    }
}
