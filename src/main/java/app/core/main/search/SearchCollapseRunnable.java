/*
 * Runnable bound to one SearchView whose three steps repeat the same way on every run.
 */
package app.core.main.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.dp.appdriver.views.SearchView;

/**
 * Empties the search field, which restores the full list, takes the cursor out and hides the
 * keyboard.
 */
public final class SearchCollapseRunnable implements Runnable {

    public final SearchView searchView;

    public SearchCollapseRunnable(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        // getText is checked for null before clear, so a field with no text object only loses
        // focus and hides the keyboard.
        if (searchView.getText() != null) searchView.getText().clear();
        searchView.clearFocus();
        InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }
}
