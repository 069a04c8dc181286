/*
 * Stand-in for AndroidX Fragment (shrunk name b.n.b.m), written from its callers. The methods
 * subclasses override keep their shrunk names: S onAttach, Z onCreateView, t0 onViewCreated,
 * p0 onResume, j0 onPause, a0 onDestroyView, b0 onDetach, Y onCreateOptionsMenu,
 * h0 onOptionsItemSelected. Their bodies are empty: the FragmentManager makes the calls in order.
 */
package b.n.b;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

public class m implements LifecycleOwner {

    /** Set by overrides instead of calling super (mCalled). */
    public boolean O;
    /** The arguments (mArguments). */
    public Bundle q;
    /** The view's lifecycle owner (mViewLifecycleOwner), null while there is no view. */
    public v0 a0_2;

    /** Host state, kept by the FragmentManager. */
    public b.b.c.h host;
    public m parentFragment;
    public View view;
    /** The view hierarchy state saved when the view was destroyed on the back stack (mSavedViewState). */
    public SparseArray<Parcelable> savedViewState;
    public boolean menuShown;
    public boolean resumed;
    public final FragmentManager childFragments = new FragmentManager(null, this);

    public m() {
    }

    /**
     * Unlike AndroidX, where each of these lifecycle methods sets mCalled, the empty bodies here
     * leave O false.
     */
    public void S(Context context) {
    }

    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void t0(View view, Bundle savedInstanceState) {
    }

    public void p0() {
    }

    public void j0() {
    }

    public void a0() {
    }

    public void b0() {
    }

    public void Y(Menu menu, MenuInflater inflater) {
    }

    public boolean h0(MenuItem item) {
        return false;
    }

    /** setHasOptionsMenu. */
    public void K0(boolean hasMenu) {
        menuShown = hasMenu;
        // Invalidates the menu on every call while attached; AndroidX does so only when the value
        // changes and the fragment is added and not hidden.
        if (host != null) {
            host.invalidateOptionsMenu();
        }
    }

    /** getResources. */
    public Resources G() {
        return B0().getResources();
    }

    /** requireActivity. */
    public b.b.c.h B0() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /** startActivity. */
    public void P0(Intent intent) {
        startActivity(intent);
    }

    public void startActivity(Intent intent) {
        B0().startActivity(intent);
    }

    /** registerForActivityResult. */
    public <I, O> b.a.e.c_2<I> A0(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return new b.a.e.c_2<>(this, contract, callback);
    }

    @Override
    public boolean isStarted() {
        return view != null && a0_2 != null && a0_2.isStarted();
    }
}
