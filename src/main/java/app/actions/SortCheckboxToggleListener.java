package app.actions;

import android.view.View;

import app.binding.SheetInstallBinding;

@SuppressWarnings("CodeBlock2Expr")
public final class SortCheckboxToggleListener implements View.OnClickListener
{
    // Represents the various UI components available in the sheet's views.
    public final SheetInstallBinding filters;

    public SortCheckboxToggleListener(SheetInstallBinding filters)
    {
        this.filters = filters;
    }

    @Override
    public void onClick(View view)
    {
        // Flips checkFirst from its current state. The value is saved as system_apps only when
        // Apply runs.
        filters.checkFirst.setChecked(!filters.checkFirst.isChecked());
    }
}
