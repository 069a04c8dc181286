/*
 * Shows a three-page intro, with the title and message moving forward each time the next button is
 * pressed. The tab indicator shows the current position but cannot be touched. The host context
 * must implement SplashCallbacks. A shared page counter and the two string arrays are handed to
 * SplashNextClickListener, which does the paging.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import b.n.b.m;

import app.binding.ScrollTabsBinding;
import app.actions.SplashNextClickListener;
import app.callbacks.SplashCallbacks;

import com.dp.appdriver.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.atomic.AtomicInteger;

public class Splash extends m {

    public ScrollTabsBinding binding;

    public SplashCallbacks callback;

    @Override
    public void S(Context context) {
        super.S(context);
        // Throws ClassCastException when the host context does not implement SplashCallbacks.
        callback = (SplashCallbacks) context;
    }

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_splash, container, false);
        MaterialButton btnNext = findRequiredView(root, R.id.btn_next);
        ImageView imageView = findRequiredView(root, R.id.imageView);
        TextView splashMessage = findRequiredView(root, R.id.splash_message);
        TextView splashTitle = findRequiredView(root, R.id.splash_title);
        TabLayout tabIndicator = findRequiredView(root, R.id.tab_indicator);
        binding = new ScrollTabsBinding((ScrollView) root, btnNext, imageView, splashMessage, splashTitle,
                tabIndicator);
        // Every touchable part of the tab indicator is disabled, so tapping a tab cannot change
        // the page and only the button moves forward.
        for(View view: tabIndicator.getTouchables()) {
            view.setEnabled(false);
        }
        // Starts at 0 to match the first strings set below. The same instance is handed to the
        // listener, so its count carries over from one click to the next.
        AtomicInteger pageIndex = new AtomicInteger();
        // The arrays line up by index: page i shows title[i] and message[i], so both must keep the
        // same length.
        int[] title = {R.string.splash_title_1, R.string.splash_title_2, R.string.splash_title_3};
        int[] message = {R.string.splash_msg_1, R.string.splash_msg_2, R.string.splash_msg_3};
        binding.titleText.setText(title[0]);
        binding.messageText.setText(message[0]);
        binding.button.setOnClickListener(new SplashNextClickListener(this, pageIndex, title, message));
        return binding.scrollView;
    }

    @Override
    public void a0() {
        O = true;
        // Drops the view references; binding is null from here until the layout is inflated again.
        binding = null;
    }

    @Override
    public void b0() {
        O = true;
        callback = null;
    }

    // Looks up a child view and fails with its resource name when the layout lacks it.
    private static <T extends View> T findRequiredView(View root, int id) {
        T child = root.findViewById(id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }
}
