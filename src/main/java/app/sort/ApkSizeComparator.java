/*
 * Orders PackageInfo entries by APK file size, largest first.
 */
package app.sort;

import android.content.pm.PackageInfo;

import java.io.File;
import java.util.Comparator;

public class ApkSizeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        PackageInfo pi1 = (PackageInfo) o1;
        PackageInfo pi2 = (PackageInfo) o2;
        // pi2 is compared against pi1, giving descending order; 5 MB against 2 MB yields -1, so
        // the 5 MB app comes first. A missing file has length 0 and sorts last.
        return Long.compare(new File(pi2.applicationInfo.publicSourceDir).length(),
                new File(pi1.applicationInfo.publicSourceDir).length());
    }
}
