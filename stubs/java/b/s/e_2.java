/*
 * Stand-in for AndroidX NavBackStackEntry (shrunk name b.s.e_2): k is the destination; a
 * fragment destination's entry holds its fragment, and b() is its saved state.
 */
package b.s;

import android.os.Bundle;

public class e_2 {

    public final j k;
    public final Bundle args;
    public b.n.b.m fragment;
    private b.q.r savedStateHandle;

    public e_2(j destination, Bundle args) {
        this.k = destination;
        this.args = args;
    }

    /** getSavedStateHandle. */
    public b.q.r b() {
        if (savedStateHandle == null) {
            // Starts empty and is never restored from saved instance state, unlike the AndroidX
            // handle.
            savedStateHandle = new b.q.r();
        }
        return savedStateHandle;
    }
}
