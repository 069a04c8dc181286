package app.actions;

import com.dp.appdriver.fragments.ShortcutManager;

import app.list.adapter.ParcelableAppInfo;

/**
 * Fills the same views as the selected-app branch of ShortcutCheckedChangeListener and leaves
 * secondIconRadio in the same clickable state.
 */
public final class ShortcutAppChangeObserver implements b.q.o
{
    // Fragment responsible for managing app shortcuts on the launcher.
    public final ShortcutManager manager;

    public ShortcutAppChangeObserver(ShortcutManager manager)
    {
        this.manager = manager;
    }

    // Whenever the user selects another app to create a shortcut for, update the UI.
    @Override
    public void a(Object o)
    {
        // The cast assumes the observed value is always a ParcelableAppInfo; any other type
        // throws.
        ParcelableAppInfo app = (ParcelableAppInfo) o;
        // Nothing to update once the views are gone.
        if (manager.binding == null)
            return;
        // Remember the selected app and show it.
        manager.selectedApp = app;
        manager.binding.selectorIcon.setImageDrawable(app.icon);
        manager.binding.selectorLabel.setText(app.label);
        manager.binding.secondIconView.setImageDrawable(app.icon);
        // Since the user has selected an app, they can now tap on the select button.
        manager.binding.secondIconRadio.setClickable(true);
    }
}
