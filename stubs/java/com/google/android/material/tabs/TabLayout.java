/*
 * Stand-in for Material's TabLayout, used here as a page indicator: one dot per tab (from the
 * TabItem children in XML), the selected one drawn solid, the others faint. g is TabLayout.Tab
 * and g(i) getTabAt; R holds the tab-selected listeners.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(g tab);

        void onTabUnselected(g tab);

        void onTabReselected(g tab);
    }

    public final List<OnTabSelectedListener> R = new ArrayList<>();
    private final List<g> tabs = new ArrayList<>();
    private g selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof TabItem) {
            addTab(new g());
        } else {
            // Other children are added as plain views, whereas the library's TabLayout throws for
            // anything but a TabItem.
            super.addView(child, index, params);
        }
    }

    /**
     * Each tab is a bare 8dp dot with no label or icon, unlike the library's text tabs.
     */
    public void addTab(g tab) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        tab.parent = this;
        tab.position = tabs.size();
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFF757575);
        tab.view = new View(getContext());
        tab.view.setBackground(dot);
        tab.view.setClickable(true);
        tab.view.setOnClickListener(v -> tab.a());
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(size / 2, size / 2, size / 2, size / 2);
        super.addView(tab.view, -1, params);
        tabs.add(tab);
        if (selected == null) {
            select(tab);
        } else {
            tab.view.setAlpha(0.3f);
        }
    }

    public void removeAllTabs() {
        for (g tab : tabs) {
            removeView(tab.view);
        }
        tabs.clear();
        selected = null;
    }

    /** getTabAt. */
    public g g(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** setScrollPosition: moves the indicator without telling the listeners. */
    public void l(int position, float positionOffset, boolean updateSelectedText, boolean updateIndicatorPosition) {
        // Both boolean flags are ignored here and the dots always change, whereas the library
        // honours updateSelectedText and updateIndicatorPosition.
        int index = Math.round(position + positionOffset);
        for (g tab : tabs) {
            tab.view.setAlpha(tab.position == index ? 1f : 0.3f);
        }
    }

    public g getSelectedTab() {
        return selected;
    }

    void select(g tab) {
        g previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(R)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        for (g each : tabs) {
            each.view.setAlpha(each == tab ? 1f : 0.3f);
        }
        // Each listener gets unselected then selected before the next one runs, whereas the
        // library tells every listener unselected first, then all selected.
        for (OnTabSelectedListener listener : new ArrayList<>(R)) {
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(tab);
        }
    }

    /** TabLayout.Tab; a() is select(). */
    public static class g {
        TabLayout parent;
        int position;
        View view;

        public int getPosition() {
            return position;
        }

        public void a() {
            parent.select(this);
        }
    }
}
