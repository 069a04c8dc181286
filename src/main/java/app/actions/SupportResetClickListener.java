/*
 * Dialog button listener that, for any button, asks the support fragment's callbacks to restart
 * with pro.
 */
package app.actions;

import android.content.DialogInterface;

import com.dp.appdriver.fragments.Support;

@SuppressWarnings("CodeBlock2Expr")
public final class SupportResetClickListener implements DialogInterface.OnClickListener
{
    public final Support support;

    public SupportResetClickListener(Support support)
    {
        this.support = support;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The dialog is not dismissed here.
        support.callbacks.restartWithPro();
    }
}
