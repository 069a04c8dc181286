/*
 * Runnable bound to one SearchView, the reverse of SearchCollapseRunnable. Focus comes before the
 * keyboard because showSoftInput acts on the view that holds focus.
 */
package app.core.main.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.dp.appdriver.views.SearchView;

/**
 * Puts the cursor in the search field and shows the keyboard.
 */
public final class SearchExpandRunnable implements Runnable {

    public final SearchView searchView;

    public SearchExpandRunnable(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        searchView.requestFocus();
        InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null InputMethodManager skips the keyboard step.
        if (imm != null) imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT);
    }
}
