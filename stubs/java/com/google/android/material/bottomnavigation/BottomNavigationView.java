/*
 * Stand-in for Material's BottomNavigationView: one checkable item view per item of the
 * app:menu menu (its id is the item's id); a tap on an item goes to the selected listener, a tap
 * on the checked item to the reselected listener.
 */
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import stubs.support.AppAttrs;

public class BottomNavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public interface OnItemReselectedListener {
        void onNavigationItemReselected(MenuItem item);
    }

    private final Menu menu;
    private final List<CheckedTextView> itemViews = new ArrayList<>();
    private OnNavigationItemSelectedListener selectedListener;
    private OnItemReselectedListener reselectedListener;
    private int selectedId;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = AppAttrs.resourceId(context, attrs, "menu");
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // One view per item with no upper limit, whereas Material's BottomNavigationView throws
        // once its menu holds more than five items.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            CheckedTextView view = new CheckedTextView(context);
            view.setId(item.getItemId());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, padding, padding, padding);
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setOnClickListener(v -> onItemClick(item));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            itemViews.add(view);
        }
        if (menu.size() > 0) {
            updateSelection(menu.getItem(0).getItemId());
        }
    }

    private void onItemClick(MenuItem item) {
        if (item.getItemId() == selectedId) {
            if (reselectedListener != null) {
                reselectedListener.onNavigationItemReselected(item);
            }
        } else if (selectedListener == null || selectedListener.onNavigationItemSelected(item)) {
            updateSelection(item.getItemId());
        }
    }

    /** Checks the item with this id without telling the listeners. */
    public void updateSelection(int itemId) {
        selectedId = itemId;
        for (int i = 0; i < menu.size(); i++) {
            boolean checked = menu.getItem(i).getItemId() == itemId;
            menu.getItem(i).setCheckable(true).setChecked(checked);
            itemViews.get(i).setChecked(checked);
        }
    }

    /**
     * Items added to this menu after construction get no view here, unlike Material, whose view
     * rebuilds itself from its menu.
     */
    public Menu getMenu() {
        return menu;
    }

    public int getSelectedItemId() {
        return selectedId;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnItemReselectedListener(OnItemReselectedListener listener) {
        reselectedListener = listener;
    }

    public void setItemIconTintList(ColorStateList tint) {
        for (CheckedTextView view : itemViews) {
            view.setCompoundDrawableTintList(tint);
        }
    }

    public void setItemTextColor(ColorStateList colors) {
        for (CheckedTextView view : itemViews) {
            view.setTextColor(colors);
        }
    }
}
