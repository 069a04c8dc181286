package app.actions;

import android.content.SharedPreferences;
import android.view.View;

import com.dp.appdriver.fragments.AppsFragment;

import app.binding.AppsFilterSheetBinding;
import app.util.AppUtils;

@SuppressWarnings("CodeBlock2Expr")
public final class AppsSortApplyClickListener implements View.OnClickListener
{
    // Root fragment that manages the main UI.
    public final AppsFragment fragment;

    // Represents the various UI components available in the sheet's views.
    public final AppsFilterSheetBinding filters;

    // Dialog displaying the view being used.
    public final c.c.b.d.i.d_2 dialog;

    public AppsSortApplyClickListener(AppsFragment fragment, AppsFilterSheetBinding filters, c.c.b.d.i.d_2 dialog)
    {
        this.fragment = fragment;
        this.filters = filters;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // Save the chosen filters and sort order, then reload the list.
        AppUtils.putBooleanPref("user_apps", filters.userSwitch.isChecked());
        AppUtils.putBooleanPref("system_apps", filters.systemSwitch.isChecked());
        // Sort codes are: size 1, date 2, neither (name) 0. Size wins if both report checked.
        int sortBy = filters.radioSize.isChecked() ? 1 : filters.radioDate.isChecked() ? 2 : 0;
        SharedPreferences prefs = AppUtils.prefs;
        // Without preferences the sort choice is not stored, but the list still reloads and the
        // dialog still closes.
        if (prefs != null) {
            prefs.edit().putInt("sort_by", sortBy).apply();
        }
        // apply() updates the in-memory preferences at once, so this reload already sees the new
        // sort_by.
        fragment.loadApps();
        dialog.dismiss();
    }
}
