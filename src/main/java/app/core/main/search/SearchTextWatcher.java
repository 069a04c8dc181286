/*
 * Text watcher that works through an AppsFragmentHolder, so it reaches whichever AppsFragment the
 * holder points at when the text changes. Only afterTextChanged does any work: it rebuilds
 * visibleApps on every edit, calls appsAdapter.a.b() and sets the clear button's tag.
 */
package app.core.main.search;

import android.text.Editable;
import android.text.TextWatcher;

import app.actions.AppsFragmentHolder;
import app.list.adapter.ActivityItem;

import com.dp.appdriver.fragments.AppsFragment;
import com.dp.appdriver.views.SearchView;

/**
 * Filters the apps list as the user types: visibleApps keeps the entries of allApps whose label
 * contains the text, ignoring case. The clear button's tag becomes "search" while the field is
 * empty and "clear" otherwise.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final SearchView searchView;
    public final AppsFragmentHolder holder;

    public SearchTextWatcher(SearchView searchView, AppsFragmentHolder holder) {
        this.searchView = searchView;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        AppsFragment fragment = holder.fragment;
        // The views are gone after a0, so there is no list to filter.
        if (fragment.binding == null || fragment.appsAdapter == null) return;
        // The query and each label are both lowercased, so "ALP" matches "Alpha". An empty query
        // is contained in every label, so clearing the field puts all of allApps back.
        String query = s.toString().toLowerCase();
        // visibleApps is cleared and refilled in place, so the same list object is kept.
        fragment.visibleApps.clear();
        for (ActivityItem item : fragment.allApps) {
            if (item.name.toLowerCase().contains(query)) {
                fragment.visibleApps.add(item);
            }
        }
        fragment.appsAdapter.a.b();
        fragment.binding.btnClearSearch.setTag(query.isEmpty() ? "search" : "clear");
    }
}
