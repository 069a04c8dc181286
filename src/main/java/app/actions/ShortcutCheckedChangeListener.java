package app.actions;

import android.view.View;
import android.widget.RadioGroup;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.ShortcutManager;

@SuppressWarnings("CodeBlock2Expr")
public final class ShortcutCheckedChangeListener implements RadioGroup.OnCheckedChangeListener
{
    // Fragment responsible for managing app shortcuts on the launcher.
    public final ShortcutManager manager; 

    public ShortcutCheckedChangeListener(ShortcutManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // This runs on every change in this group and always resets iconGroup to defaultIconRadio,
        // whichever option was picked.
        manager.binding.iconGroup.check(manager.binding.defaultIconRadio.getId());
        // Only websiteRadio switches to URL mode; every other checked id falls through to the
        // app-list branch.
        if (checkedId == manager.binding.websiteRadio.getId()) {
            manager.binding.selectorTitle.setText(R.string.shortcut_enter_url);
            // Show the URL input and hide the app list.
            manager.binding.urlSelector.setVisibility(View.VISIBLE);
            manager.binding.appSelector.setVisibility(View.GONE);
            // Set the web icon.
            manager.binding.secondIconView.setImageResource(R.drawable.ic_shortcut_manager_web);
        } else {
            manager.binding.selectorTitle.setText(R.string.shortcut_select_an_app);
            // Hide the URL input and show the app list.
            manager.binding.urlSelector.setVisibility(View.GONE);
            manager.binding.appSelector.setVisibility(View.VISIBLE);
            // If no app is selected, show placeholders.
            if (manager.selectedApp == null) {
                manager.binding.selectorIcon.setImageResource(R.drawable.ic_apps_default_logo);
                manager.binding.selectorLabel.setText(R.string.shortcut_no_app_selected);
                manager.binding.secondIconView.setImageDrawable(null);
                // Disable selection button since app hasn't been selected.
                manager.binding.secondIconRadio.setClickable(false);
                // Returning here skips the trailing setClickable(true), so secondIconRadio stays
                // disabled until an app is chosen.
                return;
            }
            // Show the selected app.
            manager.binding.selectorIcon.setImageDrawable(manager.selectedApp.icon);
            manager.binding.selectorLabel.setText(manager.selectedApp.label);
            manager.binding.secondIconView.setImageDrawable(manager.selectedApp.icon);
        }
        // Reached from the URL branch and from the selected-app branch; both let secondIconRadio be
        // tapped.
        manager.binding.secondIconRadio.setClickable(true);
    }
}
