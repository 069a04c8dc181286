/*
 * Raw Comparator that casts both arguments to ActivityItem, so any other type throws
 * ClassCastException. Equal names give 0, and a null name throws NullPointerException.
 */
package app.sort;

import app.list.adapter.ActivityItem;

import java.util.Comparator;

/**
 * Case-sensitive natural order of names, so "Zoo" sorts before "apple".
 */
public class ActivityItemNameComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        ActivityItem app1 = (ActivityItem) o1;
        ActivityItem app2 = (ActivityItem) o2;
        return app1.name.compareTo(app2.name);
    }
}
