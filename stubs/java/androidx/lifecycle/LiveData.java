/*
 * Stand-in for AndroidX LiveData: holds a value and hands each new value to its observers while
 * their owner is started (d() is observe); an observer whose owner starts later gets the latest
 * value then.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {

    private static final Object NOT_SET = new Object();

    private Object data = NOT_SET;
    private int version = -1;
    private final List<Observation> observations = new ArrayList<>();

    private final class Observation {
        final LifecycleOwner owner;
        final b.q.o<? super T> observer;
        int lastVersion = -1;

        Observation(LifecycleOwner owner, b.q.o<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }
    }

    public LiveData(T value) {
        data = value;
        version = 0;
    }

    public LiveData() {
    }

    /** observe. */
    public void d(LifecycleOwner owner, b.q.o<? super T> observer) {
        Observation observation = new Observation(owner, observer);
        // Observers are never removed here, unlike AndroidX, which drops them when their owner is
        // destroyed.
        observations.add(observation);
        if (owner instanceof b.n.b.v0) {
            ((b.n.b.v0) owner).whenStarted(() -> deliver(observation));
        } else {
            deliver(observation);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Observation observation) {
        if (observation.owner.isStarted() && observation.lastVersion < version) {
            observation.lastVersion = version;
            observation.observer.a((T) data);
        }
    }

    protected void setValue(T value) {
        // There is no main-thread check here, unlike AndroidX setValue, which throws when called
        // off the main thread.
        data = value;
        version++;
        for (Observation observation : new ArrayList<>(observations)) {
            deliver(observation);
        }
    }
}
