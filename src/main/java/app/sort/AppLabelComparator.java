/*
 * Orders package names by their loaded application labels, using the given PackageManager for each
 * lookup.
 */
package app.sort;

import android.content.pm.PackageManager;

import java.util.Comparator;

public class AppLabelComparator implements Comparator {

    public final PackageManager packageManager;

    public AppLabelComparator(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public int compare(Object o1, Object o2) {
        int ret = 0;
        String packageName1 = (String) o1;
        String packageName2 = (String) o2;
        // Any failure, such as a package that is not installed, leaves ret at 0, so that pair
        // counts as equal.
        try {
            String label1 = packageManager.getApplicationInfo(
                    packageName1, 0).loadLabel(packageManager).toString();
            String label2 = packageManager.getApplicationInfo(
                    packageName2, 0).loadLabel(packageManager).toString();
            // String.compareTo is case-sensitive, so "Zoom" sorts before "alarm".
            ret = label1.compareTo(label2);
        } catch (Exception e) {
        }
        return ret;
    }
}
