/*
 * Stand-in for AndroidX OnBackPressedDispatcher: the newest enabled callback whose owner is
 * started gets the back press; with none, the activity's own back handling runs.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndroidX, which skips an owner that is already destroyed and moves a callback to newest
 * when its owner restarts, each pair is kept in the order it was added, and only whether the owner
 * is started is checked at each press.
 */
public class OnBackPressedDispatcher {

    private final Runnable fallback;
    private final List<LifecycleOwner> owners = new ArrayList<>();
    private final List<b.a.b_2> callbacks = new ArrayList<>();

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** addCallback(owner, callback). */
    public void a(LifecycleOwner owner, b.a.b_2 callback) {
        owners.add(owner);
        callbacks.add(callback);
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            b.a.b_2 callback = callbacks.get(i);
            if (callback.a && owners.get(i).isStarted()) {
                callback.a();
                return;
            }
        }
        fallback.run();
    }
}
