/*
 * Stand-in for AndroidX AppBarConfiguration (shrunk name b.s.v.c_2): the top-level destination
 * ids, and the listener asked when Up cannot navigate. b_2 is its Builder.
 */
package b.s.v;

import java.util.HashSet;
import java.util.Set;

public class c_2 {

    public final Set<Integer> topLevelDestinations;
    public final OnNavigateUpListener fallbackOnNavigateUpListener;

    public interface OnNavigateUpListener {
        boolean onNavigateUp();
    }

    /**
     * Drops the openable layout, which AndroidX keeps for drawer handling, and the last argument.
     */
    public c_2(Set<Integer> topLevelDestinations, Object openableLayout,
               OnNavigateUpListener fallbackOnNavigateUpListener, Object unused) {
        this.topLevelDestinations = topLevelDestinations;
        this.fallbackOnNavigateUpListener = fallbackOnNavigateUpListener;
    }

    public static final class b_2 {
        public final Set<Integer> a = new HashSet<>();
        public OnNavigateUpListener b;
    }
}
