/*
 * Stand-in for AndroidX AppCompatActivity (shrunk name b.b.c.h), written from its callers.
 * It hosts fragments (FragmentContainerView in the content view, their lifecycle calls and
 * option menus), the back-press dispatcher, activity results and the toolbar as action bar.
 */
package b.b.c;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

public class h extends Activity {

    /** The back-press dispatcher (real name: getOnBackPressedDispatcher()). */
    public final OnBackPressedDispatcher p_3 = new OnBackPressedDispatcher(() -> super.onBackPressed());

    private final FragmentManager fragments = new FragmentManager(this, null);
    private final Delegate delegate = new Delegate();
    private boolean resumed;
    private final Map<Integer, b.a.e.c_2<?>> pendingResults = new HashMap<>();
    private int nextRequestCode = 1;

    /** The fragment manager (real name: getSupportFragmentManager()). */
    public FragmentManager s() {
        return fragments;
    }

    /** The AppCompat delegate (real name: getDelegate()). */
    public Delegate x() {
        return delegate;
    }

    /** onSupportNavigateUp: the Up button of the action bar ends here. */
    public boolean D() {
        // Always false here; AppCompatActivity navigates to the parent activity declared for it
        // and returns true when there is one.
        return false;
    }

    public boolean isHostResumed() {
        return resumed;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        attachContainers(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        attachContainers(findViewById(android.R.id.content));
    }

    private void attachContainers(View view) {
        if (view instanceof FragmentContainerView) {
            FragmentContainerView container = (FragmentContainerView) view;
            if (container.fragmentClass != null && fragments.H(container.getId()) == null) {
                fragments.add(FragmentManager.instantiate(container.fragmentClass, container.navGraph), container);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachContainers(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        fragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        resumed = false;
        fragments.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        p_3.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        fragments.dispatchCreateOptionsMenu(menu, getMenuInflater());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return fragments.dispatchOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigateUp() {
        return D();
    }

    /** Starts the launcher's intent for a result, which onActivityResult hands back to it. */
    public void startForResult(b.a.e.c_2<?> launcher, Intent intent) {
        int requestCode = nextRequestCode++;
        pendingResults.put(requestCode, launcher);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        b.a.e.c_2<?> launcher = pendingResults.remove(requestCode);
        if (launcher != null) {
            launcher.deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** AppCompatDelegate: y() is setSupportActionBar. */
    public final class Delegate {
        public void y(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }
}
