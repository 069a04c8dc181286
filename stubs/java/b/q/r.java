/*
 * Stand-in for AndroidX SavedStateHandle (shrunk name b.q.r): the values of a back-stack entry,
 * b the plain ones, d the live data made for keys; a() sets a value, through its live data when
 * there is one. b_2 is the SavingStateLiveData of a key.
 */
package b.q;

import java.util.HashMap;
import java.util.Map;

public class r {

    public final Map<String, Object> b = new HashMap<>();
    public final Map<String, b_2<?>> d = new HashMap<>();

    /** set. */
    @SuppressWarnings("unchecked")
    public <T> void a(String key, T value) {
        b_2<T> liveData = (b_2<T>) d.get(key);
        if (liveData != null) {
            liveData.setValue(value);
        } else {
            b.put(key, value);
        }
    }

    /** A live data that keeps its value in the handle too. */
    public static class b_2<T> extends n<T> {
        private final String key;
        private final r handle;

        public b_2(r handle, String key, T value) {
            super(value);
            this.handle = handle;
            this.key = key;
        }

        public b_2(r handle, String key) {
            this.handle = handle;
            this.key = key;
        }

        @Override
        public void setValue(T value) {
            handle.b.put(key, value);
            super.setValue(value);
        }
    }
}
