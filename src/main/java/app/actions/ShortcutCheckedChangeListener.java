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
        // This runs on every change in this group and always resets groupOne to optionTwo,
        // whichever option was picked.
        manager.binding.groupOne.check(manager.binding.optionTwo.getId());
        // Only optionFour switches to URL mode; every other checked id falls through to the
        // app-list branch.
        if (checkedId == manager.binding.optionFour.getId()) {
            manager.binding.labelTwo.setText(R.string.shortcut_enter_url);
            // Show the URL input and hide the app list.
            manager.binding.footerLayout.setVisibility(View.VISIBLE);
            manager.binding.listLayout.setVisibility(View.GONE);
            // Set the web icon.
            manager.binding.iconOne.setImageResource(R.drawable.ic_shortcut_manager_web);
        } else {
            manager.binding.labelTwo.setText(R.string.shortcut_select_an_app);
            // Hide the URL input and show the app list.
            manager.binding.footerLayout.setVisibility(View.GONE);
            manager.binding.listLayout.setVisibility(View.VISIBLE);
            // If no app is selected, show placeholders.
            if (manager.selectedApp == null) {
                manager.binding.iconThree.setImageResource(R.drawable.ic_apps_default_logo);
                manager.binding.labelOne.setText(R.string.shortcut_no_app_selected);
                manager.binding.iconOne.setImageDrawable(null);
                // Disable selection button since app hasn't been selected.
                manager.binding.optionThree.setClickable(false);
                // Returning here skips the trailing setClickable(true), so optionThree stays
                // disabled until an app is chosen.
                return;
            }
            // Show the selected app.
            manager.binding.iconThree.setImageDrawable(manager.selectedApp.icon);
            manager.binding.labelOne.setText(manager.selectedApp.label);
            manager.binding.iconOne.setImageDrawable(manager.selectedApp.icon);
        }
        // Reached from the URL branch and from the selected-app branch; both let optionThree be
        // tapped.
        manager.binding.optionThree.setClickable(true);
    }
}
