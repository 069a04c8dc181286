/* Stand-in for AndroidX MutableLiveData (shrunk name b.q.n): a LiveData whose value can be set. */
package b.q;

import androidx.lifecycle.LiveData;

public class n<T> extends LiveData<T> {

    public n(T value) {
        super(value);
    }

    public n() {
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
