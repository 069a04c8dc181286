/*
 * Click listener that dismisses the dialog passed to its constructor whenever the clicked view
 * fires, and keeps no other state.
 */
package app.actions;

import android.view.View;

@SuppressWarnings("CodeBlock2Expr")
public final class AppsDialogCloseListener implements View.OnClickListener
{
    // Sheet showing the uninstall summary.
    public final c.c.b.d.i.d_2 dialog;

    public AppsDialogCloseListener(c.c.b.d.i.d_2 dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
