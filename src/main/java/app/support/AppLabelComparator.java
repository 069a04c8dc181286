/*
 * Orders package name strings by their lower-cased app labels, looking up both labels through
 * AppUtils on every comparison. Packages that cannot be resolved sort as "---".
 */
package app.support;

import android.content.Context;

import java.util.Comparator;

public final class AppLabelComparator implements Comparator {
    public final Context context;

    public AppLabelComparator(Context context) {
        this.context = context;
    }

    public final int compare(Object o1, Object o2) {
        String pkg1 = (String) o1;
        String pkg2 = (String) o2;
        return AppUtils.getAppLabel(context, pkg1).toLowerCase().compareTo(AppUtils.getAppLabel(context, pkg2).toLowerCase());
    }
}
