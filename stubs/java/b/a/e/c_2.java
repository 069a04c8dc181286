/*
 * Stand-in for AndroidX ActivityResultLauncher (shrunk name b.a.e.c_2), made by a fragment's
 * registerForActivityResult: a(input, options) starts the contract's intent from the fragment's
 * host activity, and the result reaches the callback.
 */
package b.a.e;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public class c_2<I> {

    private final b.n.b.m fragment;
    private final ActivityResultContract<I, Object> contract;
    private final ActivityResultCallback<Object> callback;

    @SuppressWarnings("unchecked")
    public <O> c_2(b.n.b.m fragment, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        this.fragment = fragment;
        this.contract = (ActivityResultContract<I, Object>) contract;
        this.callback = (ActivityResultCallback<Object>) callback;
    }

    /** launch(input, options); options are not used. */
    public void a(I input, Object options) {
        b.b.c.h host = fragment.B0();
        host.startForResult(this, contract.createIntent(host, input));
    }

    public void deliver(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }
}
