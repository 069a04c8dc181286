package app.sort;

import app.list.adapter.AppCategory;

import java.util.Comparator;

/**
 * Case-sensitive natural order by category title. A null title throws.
 */
public class CategoryNameComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppCategory cat1 = (AppCategory) o1;
        AppCategory cat2 = (AppCategory) o2;
        return cat1.title.compareTo(cat2.title);
    }
}
