/*
 * Shows the changelog screen. Z inflates fragment_changelog, whose root must be a ScrollView,
 * wraps that root in a ScrollContentBinding and returns it. a0 drops the binding so the fragment
 * no longer refers to the old view.
 */
package com.dp.appdriver.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import b.n.b.m;

import app.binding.ScrollContentBinding;

import com.dp.appdriver.R;

import java.util.Objects;

/**
 * Фрагмент, отображающий Changelog с историей обновлений приложения.
 */
public class Changelog extends m {
    public ScrollContentBinding binding;

    @Override
    public View Z(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_changelog, container, false);
        // requireNonNull throws with the message "rootView" if inflation yields null. The cast
        // below then needs a ScrollView root.
        Objects.requireNonNull(rootView, "rootView");

        ScrollView scrollView = (ScrollView) rootView;
        binding = new ScrollContentBinding(scrollView);

        return scrollView;
    }

    @Override
    public void a0() {
        O = true;
        binding = null;
    }
}
