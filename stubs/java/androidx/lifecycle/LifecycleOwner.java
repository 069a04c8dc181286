/*
 * Stand-in for AndroidX LifecycleOwner, reduced to what the other stand-ins ask of it: whether
 * the owner is started (back-press callbacks and live data act only then).
 */
package androidx.lifecycle;

public interface LifecycleOwner {

    /**
     * isStarted exists only in this stub; AndroidX LifecycleOwner offers getLifecycle instead.
     */
    boolean isStarted();
}
