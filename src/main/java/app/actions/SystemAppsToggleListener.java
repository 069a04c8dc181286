/*
 * Click handler that reads the filter sheet's system apps check box at click time and sets the
 * opposite value. It stores only the binding, so the check box itself is the single record of the
 * choice.
 */
package app.actions;

import android.view.View;

import app.binding.AppsFilterSheetBinding;

@SuppressWarnings("CodeBlock2Expr")
public final class SystemAppsToggleListener implements View.OnClickListener
{
    // Represents the various UI components available in the sheet's views.
    public final AppsFilterSheetBinding filters;

    public SystemAppsToggleListener(AppsFilterSheetBinding filters)
    {
        this.filters = filters;
    }

    @Override
    public void onClick(View view)
    {
        // Flips systemSwitch from its current state. The value is saved as system_apps only when
        // Apply runs.
        filters.systemSwitch.setChecked(!filters.systemSwitch.isChecked());
    }
}
