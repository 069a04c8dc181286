/*
 * Shows a searchable list of installed apps. Z inflates the layout into a SearchFragmentBinding,
 * hands a LoadInstalledAppsTask to a background executor, and attaches a text watcher that filters
 * package names by app label. allItems is the list the watcher filters from, and filteredItems
 * holds the matches for the current query. On each edit the watcher rebuilds filteredItems and
 * then notifies the adapter. The context captured in S is used by the layout manager and by label
 * lookups, and a0 and b0 drop the binding and the context again.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.n.b.m;

import app.actions.ClearSearchClickListener;
import app.actions.LoadInstalledAppsTask;
import app.list.adapter.ShortcutAdapter;
import app.binding.SearchFragmentBinding;
import app.support.AppUtils;

import com.dp.appdriver.R;
import com.google.android.material.textfield.TextInputEditText;
import com.mikelau.views.shimmer.ShimmerRecyclerViewX;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppSearch extends m implements ShortcutAdapter.SearchListener {

    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread rather than on
     * the executor's worker.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so tasks submitted here run one at a time in submission order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public SearchFragmentBinding binding;
    public ShortcutAdapter adapter;
    /**
     * Being final, the same list instance is kept and rebuilt in place on every edit of the search
     * text.
     */
    public final ArrayList<String> filteredItems = new ArrayList<>();
    public final ArrayList<String> allItems = new ArrayList<>();
    public Context context;

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    /**
     * Views are looked up in turn and missingId is updated before each lookup, so when one is
     * absent the exception names that ID; for example, a missing list leaves missingId at
     * app_search_recyclerview. All four views must exist before the binding is built.
     */
    private View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_app_search, container, false);
        int missingId = R.id.app_search_clear;
        ImageView icon = (ImageView) view.findViewById(missingId);
        if (icon != null) {
            missingId = R.id.app_search_recyclerview;
            ShimmerRecyclerViewX list = (ShimmerRecyclerViewX) view.findViewById(missingId);
            if (list != null) {
                missingId = R.id.linearLayout3;
                LinearLayout searchBar = (LinearLayout) view.findViewById(missingId);
                if (searchBar != null) {
                    missingId = R.id.search_view;
                    TextInputEditText searchInput = (TextInputEditText) view.findViewById(missingId);
                    if (searchInput != null) {
                        binding = new SearchFragmentBinding((LinearLayout) view, icon, list, searchBar, searchInput);
                        list.setHasFixedSize(true);
                        // context is only assigned in S, so S must have run before this for the
                        // layout manager to get a non-null context.
                        binding.list.setLayoutManager(new LinearLayoutManager(context));
                        binding.list.s0();
                        binding.icon.setOnClickListener(new ClearSearchClickListener(this));
                        // The app scan runs on the executor's worker thread, and the text watcher
                        // is attached right after, while that task may still be running.
                        executor.execute(new LoadInstalledAppsTask(this));
                        binding.searchInput.addTextChangedListener(getSearchWatcher());
                        return binding.root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void a0() {
        O = true;
        if (adapter != null) {
            // The adapter is flagged rather than replaced, and binding is then dropped, so any
            // code reading binding after this point sees null.
            adapter.viewDestroyed = true;
        }
        binding = null;
    }

    @Override
    public void b0() {
        O = true;
        // Drops the context set in S; label lookups in the text watcher read this field.
        context = null;
    }

    @Override
    public void S(Context context) {
        super.S(context);
        this.context = context;
    }

    private TextWatcher getSearchWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filteredItems.clear();
                String query = s.toString();
                // An empty query copies every item back unfiltered. Otherwise a package is kept
                // when its app label, lower-cased, contains the lower-cased query, so "ma" keeps
                // apps labelled Maps and Gmail, in the same order as allItems.
                if (query.isEmpty()) {
                    filteredItems.addAll(allItems);
                } else {
                    for (String packageName : allItems) {
                        if (AppUtils.getAppLabel(context, packageName).toLowerCase().contains(query.toLowerCase())) {
                            filteredItems.add(packageName);
                        }
                    }
                }
                // notify the adapter that its data changed
                if (adapter != null) adapter.a.b();
            }
        };
    }
}
