/*
 * Click listener that dismisses the dialog it was built with each time its view is clicked; it
 * holds no other state.
 */
package app.actions;

import android.view.View;

@SuppressWarnings("CodeBlock2Expr")
public final class AppDetailsDialogCloseListener implements View.OnClickListener
{
    // Sheet showing the extract progress.
    public final c.c.b.d.i.d_2 dialog;

    public AppDetailsDialogCloseListener(c.c.b.d.i.d_2 dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
