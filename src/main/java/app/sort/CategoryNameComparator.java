package app.sort;

import app.list.adapter.AppCategory;

import java.util.Comparator;

/**
 * Case-sensitive natural order by category name. A null name throws.
 */
public class CategoryNameComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppCategory cat1 = (AppCategory) o1;
        AppCategory cat2 = (AppCategory) o2;
        return cat1.name.compareTo(cat2.name);
    }
}
