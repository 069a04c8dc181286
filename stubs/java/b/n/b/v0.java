/*
 * Stand-in for AndroidX FragmentViewLifecycleOwner (shrunk name b.n.b.v0): the lifecycle of a
 * fragment's view, started once the view is created and gone when it is destroyed.
 */
package b.n.b;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class v0 implements LifecycleOwner {

    private boolean started;
    private final List<Runnable> startActions = new ArrayList<>();

    @Override
    public boolean isStarted() {
        return started;
    }

    /** Runs the action now if started, else once the view is started. */
    public void whenStarted(Runnable action) {
        if (started) {
            action.run();
        } else {
            startActions.add(action);
        }
    }

    public void start() {
        started = true;
        for (Runnable action : new ArrayList<>(startActions)) {
            action.run();
        }
        startActions.clear();
    }

    public void stop() {
        started = false;
    }
}
