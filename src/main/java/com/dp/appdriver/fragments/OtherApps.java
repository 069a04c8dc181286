/*
 * Shows a scrollable screen with two buttons, each wired to its own click listener built with this
 * fragment. Z checks that both buttons exist, wraps them with the ScrollView root in a binding and
 * returns that root. S keeps the context, b0 drops it and a0 clears the binding.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import b.n.b.m;

import app.binding.ScrollButtonsBinding;
import app.actions.OtherAppsKillerClickListener;
import app.actions.OtherAppsAutocloseClickListener;

import com.google.android.material.button.MaterialButton;

public class OtherApps extends m {

    /**
     * Non-null from the end of Z until a0.
     */
    public ScrollButtonsBinding binding;
    public Context context;

    @Override
    public void S(Context context) {
        super.S(context);
        this.context = context;
    }

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.dp.appdriver.R.layout.fragment_otherapps, container, false);

        // Every required view must be present; the first missing one is reported by its resource name.
        ScrollButtonsBinding inflated = null;
        // If btn_autoclose is absent, missingId holds R.id.btn_autoclose when the chain stops, and
        // the exception names it.
        int missingId = com.dp.appdriver.R.id.btn_appkiller;
        MaterialButton btnAppKiller = view.findViewById(com.dp.appdriver.R.id.btn_appkiller);
        if (btnAppKiller != null) {
            missingId = com.dp.appdriver.R.id.btn_autoclose;
            MaterialButton btnAutoclose = view.findViewById(com.dp.appdriver.R.id.btn_autoclose);
            if (btnAutoclose != null) {
                // The root is cast to ScrollView, so another root type fails with a
                // ClassCastException rather than the missing-view message.
                inflated = new ScrollButtonsBinding((ScrollView) view, btnAppKiller, btnAutoclose);
            }
        }
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;

        binding.primaryButton.setOnClickListener(new OtherAppsKillerClickListener(this));
        binding.secondaryButton.setOnClickListener(new OtherAppsAutocloseClickListener(this));

        // Z returns the same ScrollView root that was passed to the binding.
        return binding.scrollView;
    }

    @Override
    public void b0() {
        O = true;
        // Drops the context saved in S; the next Z needs S to have run again.
        context = null;
    }

    @Override
    public void a0() {
        O = true;
        binding = null;
    }

}
