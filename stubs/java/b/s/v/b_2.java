/*
 * Stand-in for AndroidX NavigationUI's ActionBarOnDestinationChangedListener (shrunk name
 * b.s.v.b_2): on each destination change the activity's action bar takes the destination's
 * label as title ({name} filled from the arguments) and shows Up unless it is top level.
 */
package b.s.v;

import android.app.ActionBar;
import android.os.Bundle;

import androidx.navigation.NavController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class b_2 implements NavController.OnDestinationChangedListener {

    private final b.b.c.h activity;
    private final c_2 configuration;

    public b_2(b.b.c.h activity, c_2 configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, b.s.j destination, Bundle arguments) {
        // Floating-window (dialog) destinations are not skipped as AndroidX skips them, and Up is
        // set on the platform action bar with no drawer arrow.
        ActionBar actionBar = activity.getActionBar();
        if (actionBar == null) {
            return;
        }
        if (destination.label != null) {
            Matcher matcher = Pattern.compile("\\{(.+?)\\}").matcher(destination.label);
            StringBuffer title = new StringBuffer();
            while (matcher.find()) {
                Object value = arguments == null ? null : arguments.get(matcher.group(1));
                if (value == null) {
                    throw new IllegalArgumentException("Could not find " + matcher.group(1) + " in "
                            + arguments + " to fill label " + destination.label);
                }
                matcher.appendReplacement(title, Matcher.quoteReplacement(value.toString()));
            }
            matcher.appendTail(title);
            actionBar.setTitle(title);
        }
        boolean topLevel = false;
        for (b.s.j node = destination; node != null; node = node.l) {
            topLevel |= configuration.topLevelDestinations.contains(node.m);
        }
        actionBar.setDisplayHomeAsUpEnabled(!topLevel);
    }
}
