/*
 * Passing app2 first to Long.compare gives descending order, so 90 sorts before 30. Equal times
 * give 0, which a stable sort leaves in their input order.
 */
package app.sort;

import app.list.adapter.AppUsageItem;

import java.util.Comparator;

/**
 * Longest foregroundTime first, compared as long values.
 */
public class ScreenTimeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppUsageItem app1 = (AppUsageItem) o1;
        AppUsageItem app2 = (AppUsageItem) o2;
        return Long.compare(app2.foregroundTime, app1.foregroundTime);
    }
}
