/*
 * Orders AppUsageItem entries by name, ignoring case through lowercasing; a null name throws
 * NullPointerException.
 */
package app.sort;

import app.list.adapter.AppUsageItem;

import java.util.Comparator;

public class NameComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppUsageItem app1 = (AppUsageItem) o1;
        AppUsageItem app2 = (AppUsageItem) o2;
        return app1.name.toLowerCase().compareTo(app2.name.toLowerCase());
    }
}
