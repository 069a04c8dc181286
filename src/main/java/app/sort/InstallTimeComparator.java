/*
 * Orders PackageInfo entries by firstInstallTime, newest first, by comparing the second argument's
 * time against the first's.
 */
package app.sort;

import android.content.pm.PackageInfo;

import java.util.Comparator;

public class InstallTimeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        PackageInfo app1 = (PackageInfo) o1;
        PackageInfo app2 = (PackageInfo) o2;
        return Long.compare(app2.firstInstallTime,
                app1.firstInstallTime);
    }
}
