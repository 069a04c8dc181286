/*
 * Dialog button listener that dismisses whichever dialog it is clicked in, for any button.
 */
package app.actions;

import android.content.DialogInterface;

@SuppressWarnings("CodeBlock2Expr")
public final class DialogDismissSingletonListener implements DialogInterface.OnClickListener
{
    /**
     * With no fields, one shared instance serves every caller.
     */
    public static final DialogDismissSingletonListener instance = new DialogDismissSingletonListener();

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
