/*
 * Raw Comparator over AppUsageItem that passes app2's total first, which gives descending order;
 * Long.compare avoids the overflow that subtracting two longs could hit.
 */
package app.sort;

import app.list.adapter.AppUsageItem;

import java.util.Comparator;

/**
 * Largest Wi-Fi total first, counting down plus up: 500+200=700 sorts before 300+300=600.
 */
public class DataUsageComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppUsageItem app1 = (AppUsageItem) o1;
        AppUsageItem app2 = (AppUsageItem) o2;
        return Long.compare(app2.wifiDown + app2.wifiUp,
                app1.wifiDown + app1.wifiUp);
    }
}
