package app.sort;

import app.list.adapter.AppUsageItem;

import java.util.Comparator;

/**
 * Most recent lastUsed first, compared as long values.
 */
public class DateComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppUsageItem app1 = (AppUsageItem) o1;
        AppUsageItem app2 = (AppUsageItem) o2;
        return Long.compare(app2.lastUsed, app1.lastUsed);
    }
}
