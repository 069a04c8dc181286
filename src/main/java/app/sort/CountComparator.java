/*
 * Orders AppUsageItem entries by launchCount, highest first; the swapped arguments put 12 ahead of
 * 3.
 */
package app.sort;

import app.list.adapter.AppUsageItem;

import java.util.Comparator;

public class CountComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppUsageItem app1 = (AppUsageItem) o1;
        AppUsageItem app2 = (AppUsageItem) o2;
        return Integer.compare(app2.launchCount, app1.launchCount);
    }
}
