package app.actions;

import android.content.DialogInterface;

import com.dp.appdriver.R;
import com.dp.appdriver.fragments.ShortcutManager;
import app.util.AppUtils;

// Dismisses the dialog and, if requested, navigates to the Premium view.
public final class ShortcutDialogClickListener implements DialogInterface.OnClickListener
{
    // Fragment managing app shortcuts.
    public final ShortcutManager manager;
    
    // True if user should be navigated to the Premium view after dialog dismissal.
    public final boolean openPremium;

    public ShortcutDialogClickListener(ShortcutManager manager, boolean openPremium)
    {
        this.manager = manager;
        this.openPremium = openPremium;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The dialog is dismissed first in both cases; with openPremium false, the click only
        // closes it.
        dialog.dismiss();
        if (openPremium) {
            // Navigation goes from the shortcutManager destination, so this fits dialogs shown
            // while that screen is current.
            AppUtils.navigateIfOnDestination(manager.navController, R.id.shortcutManager, R.id.action_shortcutManager_to_premium, null);
        }
    }
}
