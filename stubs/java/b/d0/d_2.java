/* Stand-in for WorkManager's ContentUriTriggers (shrunk name b.d0.d_2): a set of uri triggers (a_2). */
package b.d0;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class d_2 {

    public final Set<a_2> a = new HashSet<>();

    public static final class a_2 {
        public final Uri uri;
        public final boolean triggerForDescendants;

        public a_2(Uri uri, boolean triggerForDescendants) {
            this.uri = uri;
            this.triggerForDescendants = triggerForDescendants;
        }
    }
}
